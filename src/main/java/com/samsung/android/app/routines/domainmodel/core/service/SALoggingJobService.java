/*
 * Runs a scheduled job that records routine usage statistics and, on one weekday, sends analytics
 * events. Each job start creates a LoggingTask whose doInBackground merges a set of Completables.
 * The preference save is always in the set. The routine, condition-instance and action-instance
 * events are added only on the stored logging weekday. When the merge completes, the listener
 * disposes the subscription and finishes the job without rescheduling. The requestIndex counter is
 * reset at the start of each run and spaces every event send 200 ms after the previous one.
 */
package com.samsung.android.app.routines.domainmodel.core.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.samsung.android.app.routines.analytics.AnalyticsLogger;
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance;
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionInstance;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.domainmodel.appwidget.AppWidgetStore;
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil;
import com.samsung.android.app.routines.domainmodel.recommend.RecommendCategoryOrder;
import com.samsung.android.app.routines.domainmodel.recommend.RecommendRoutineManager;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.icon.RoutineIconMap;
import com.samsung.android.app.routines.logging.RoutineLogHelper;
import com.samsung.android.app.routines.condition.load.contract.RoutineActionDao;
import com.samsung.android.app.routines.condition.load.contract.RoutineConditionDao;
import com.samsung.android.app.routines.condition.load.contract.RoutineDao;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.facewidget.FaceWidgetUtils;
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider;
import com.samsung.android.app.routines.summary.RoutineItemAttributeUtils;
import com.samsung.android.app.routines.summary.ServiceStatus;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import androidx.work.Configuration;
import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import org.apache.commons.lang3.StringUtils;

public class SALoggingJobService extends JobService {
	private LoggingTask loggingTask;

	public SALoggingJobService() {
		Configuration.Builder builder = new Configuration.Builder();
		builder.setJobSchedulerJobIdRange(0, 1000);
	}

	@Override
	public boolean onStartJob(final JobParameters params) {
		// A task left over from an earlier start is cancelled, so the service keeps a reference
		// only to the newest task.
		if (loggingTask != null) {
			loggingTask.cancel(true);
		}

		// The listener disposes the finished subscription and reports the job done with no
		// reschedule. Null checks let it accept a missing disposable or missing parameters.
		loggingTask = new LoggingTask(this, params, (jobParametersToFinish, disposable) -> {
			if (disposable != null) {
				disposable.dispose();
			}
			if (jobParametersToFinish != null) {
				jobFinished(jobParametersToFinish, false);
			}
		});
		loggingTask.execute();
		// Returning true tells the scheduler the work continues off the main thread, so the job
		// stays active until jobFinished is called from the listener.
		return true;
	}

	@Override
	public boolean onStopJob(JobParameters params) {
		// Returning false asks for no reschedule when the system stops the job. The running task
		// is not cancelled here.
		return false;
	}

	/**
	 * Logging Task
	 */
	public static class LoggingTask extends AsyncTask<Void, Void, Void> {

		// task callback
		public interface OnFinishedListener {

			void onFinished(final JobParameters jobParametersToFinish, Disposable disposable);
		}

		private final Context context;
		private final OnFinishedListener callback;
		private final RoutineDao routineRepository;
		private final RoutineActionDao rawActionRepository;
		private final RoutineConditionDao rawConditionRepository;
		private final JobParameters jobParameters;
		/**
		 * Counts the event sends scheduled so far in this run, and each send is delayed by count
		 * times 200 ms. Routine events are scheduled first and instance events continue the same
		 * count. For example, three routines get delays of 0, 200 and 400 ms, and the first
		 * condition instance gets 600 ms.
		 */
		int requestIndex = 0;
		/**
		 * Holds the subscription made in doInBackground and is handed to the listener once
		 * everything completes.
		 */
		private Disposable disposable = null;

		public LoggingTask(Context context, JobParameters params, OnFinishedListener callback) {
			this.routineRepository = DaoProvider.getRoutineDao();
			this.rawActionRepository = DaoProvider.getActionDao();
			this.rawConditionRepository = DaoProvider.getConditionDao();
			this.context = context;
			this.callback = callback;
			this.jobParameters = params;
		}

		/**
		 * All values are staged in one editor and written with apply at the end. Routine counts
		 * are staged only while routines are enabled; otherwise those keys keep whatever values
		 * they held before.
		 */
		private void saveLoggingStatus() {
			SharedPreferences.Editor editor = context
					.getSharedPreferences("routine_sa_status_shared_prefs", MODE_PRIVATE).edit();
			putRoutineDetails(editor);
			if (ServiceStatus.isRoutineEnabled(context)) {
				putRoutineCounts(editor);
			}
			putAppWidgetRoutines(editor);
			putAddIconStatus(editor);
			putFaceWidgetStats(editor);
			putRecommendations(editor);
			editor.putInt("11001", (ServiceStatus.isRoutineEnabled(context)) ? 1 : 0);
			editor.putInt("14009",
					Boolean.parseBoolean(Pref.getSharedPrefsData(context, "add_icon_app_screen")) ? 1 : 0);
			editor.putInt("14010", (FaceWidgetUtils.isFaceWidgetEnabled(context) ? 1 : 0));
			editor.apply();
		}

		/**
		 * Each instance becomes one event whose send waits requestIndex times 200 ms. Merge
		 * subscribes to all of them at once, so the delays alone space them out. An empty list
		 * gives a Completable that completes at once.
		 */
		private Completable logInstancesAsync(String eventId, List<String> instances) {
			List<Completable> tasks = new ArrayList<>();
			for (final String instance : instances) {
				Completable task = Completable.fromCallable(() -> {
					Map<String, String> eventMap = new HashMap<>();
					// The name is everything before the first "&&". For example, "pkg:tag&&param"
					// gives "pkg:tag", and a key without "&&" is used whole.
					String name = (instance.contains("&&")) ? instance.substring(0, instance.indexOf("&&")) : instance;
					eventMap.put("value", instance);
					eventMap.put("name", name);
					AnalyticsLogger.insertEventLogWithMap("1104", eventId, eventMap);
					return null;
				}).delay(requestIndex * 200, TimeUnit.MILLISECONDS);
				requestIndex++;
				tasks.add(task);
			}
			return Completable.merge(tasks);
		}

		/**
		 * Joins the items with ";" between them, for example ["a:x", "b:y"] gives "a:x;b:y". An
		 * empty collection gives an empty string.
		 */
		private String joinWithSemicolon(Collection<String> instances) {
			StringBuffer stringBuffer = null;
			for (String instance : instances) {
				if (stringBuffer == null) {
					stringBuffer = new StringBuffer();
				} else {
					stringBuffer.append(";");
				}
				stringBuffer.append(instance);
			}

			String instanceLogString = "";
			if (stringBuffer != null) {
				instanceLogString = stringBuffer.toString();
			}
			return instanceLogString;
		}

		/**
		 * Every category is followed by ": ", including the last, so ["x", "y"] gives "x: y: ".
		 */
		private void putRecommendations(SharedPreferences.Editor editor) {
			ArrayList<String> order = RecommendCategoryOrder.getInstance(context).getCategoryOrder();
			StringBuilder stringBuilder = new StringBuilder();
			for (String category : order) {
				stringBuilder.append(category);
				stringBuilder.append(": ");
			}
			editor.putString("12000", stringBuilder.toString());
		}

		private void putFaceWidgetStats(SharedPreferences.Editor editor) {
			String faceWidgetString = Pref.getSharedPrefsData(context, "facewidget_routine");
			int widgetCount = 0;
			// The count is the number of ";"-separated entries, and it is zero for an empty value
			// or "-1". For example, "5;9" counts 2, and the same count is stored under two keys.
			if (!TextUtils.isEmpty(faceWidgetString) && !"-1".equals(faceWidgetString)) {
				widgetCount = faceWidgetString.split(";").length;
			}
			editor.putInt("14031", widgetCount);
			editor.putInt("11096", widgetCount);
			editor.putInt("14033", FaceWidgetUtils.isFaceWidgetEnabled(context) ? 1 : 0);
		}

		/**
		 * Keeps the keys found in `to` but not in `from`. removeAll drops every matching
		 * occurrence. For example, from [a:x] and to [a:x, b:y] gives "b:y".
		 */
		private String getAddedActions(ArrayList<RoutineAction> from, ArrayList<RoutineAction> to) {
			List<String> fromKeys = getActionKeys(from);
			Collection<String> toKeys = getActionKeys(to);

			toKeys.removeAll(fromKeys);
			return joinWithSemicolon(toKeys);
		}

		/**
		 * Keys have the form "package:tag". They are sorted so the joined difference does not
		 * depend on list order.
		 */
		private List<String> getActionKeys(ArrayList<RoutineAction> actions) {
			ArrayList<String> actionKeys = new ArrayList<>();
			for (RoutineAction action : actions) {
				actionKeys.add(action.getPackageName() + ":" + action.getTag());
			}
			Collections.sort(actionKeys);
			return actionKeys;
		}

		private String getAddedConditions(ArrayList<RoutineCondition> from, ArrayList<RoutineCondition> to) {

			List<String> fromKeys = getConditionKeys(from);
			Collection<String> toKeys = getConditionKeys(to);

			toKeys.removeAll(fromKeys);
			return joinWithSemicolon(toKeys);
		}

		private List<String> getConditionKeys(ArrayList<RoutineCondition> conditions) {
			ArrayList<String> conditionKeys = new ArrayList<>();
			for (RoutineCondition condition : conditions) {
				conditionKeys.add(condition.getPackageName() + ":" + condition.getTag());
			}
			Collections.sort(conditionKeys);
			return conditionKeys;
		}

		/**
		 * Keeps the keys found in `from` but not in `to`, the reverse of getAddedActions.
		 */
		private String getRemovedActions(ArrayList<RoutineAction> from, ArrayList<RoutineAction> to) {
			Collection<String> fromKeys = getActionKeys(from);
			List<String> toKeys = getActionKeys(to);
			fromKeys.removeAll(toKeys);

			return joinWithSemicolon(fromKeys);
		}

		private String getRemovedConditions(ArrayList<RoutineCondition> from, ArrayList<RoutineCondition> to) {
			Collection<String> fromKeys = getConditionKeys(from);
			List<String> toKeys = getConditionKeys(to);
			fromKeys.removeAll(toKeys);

			return joinWithSemicolon(fromKeys);
		}

		/**
		 * Fills eight preset fields with "true", "false", "null" or joined key lists. A routine
		 * without a tag gets "null" everywhere. A tag with no matching recommended routine keeps
		 * the tag as the preset value and sets every other field to "null".
		 */
		private void putPresetInfo(Routine routine, Map<String, String> eventMap) {
			String preset;
			String presetConditionIsChanged ="null";
			String presetActionIsChanged ="null";
			String isChanged ="null";
			String addedCondition;
			String addedAction;
			String removedAction;
			String removedCondition;
			if (!TextUtils.isEmpty(routine.getTag())) {
				preset = routine.getTag();
				Routine presetRoutine = new RecommendRoutineManager(context).getRoutine(routine.getTag());

				if (presetRoutine != null) {
					presetActionIsChanged = "false";
					// isChanged is first set from the added-condition check and is afterwards only
					// raised to "true". It ends "true" when any of the four differences is
					// non-empty.
					addedCondition = getAddedConditions(presetRoutine.getConditions(), routine.getConditions());
					if (!TextUtils.isEmpty(addedCondition)) {
						isChanged = "true";
						presetConditionIsChanged = "true";
					} else {
						addedCondition = "null";
						presetConditionIsChanged = "false";
						isChanged = "false";
					}

					removedCondition = getRemovedConditions(presetRoutine.getConditions(), routine.getConditions());
					if (!TextUtils.isEmpty(removedCondition)) {
						isChanged = "true";
						presetConditionIsChanged = "true";
					} else {
						removedCondition = "null";
					}

					addedAction = getAddedActions(presetRoutine.getActions(), routine.getActions());
					if (!TextUtils.isEmpty(addedAction)) {
						isChanged = "true";
						presetActionIsChanged = "true";
					} else {
						addedAction = "null";
					}

					removedAction = getRemovedActions(presetRoutine.getActions(), routine.getActions());
					if (!TextUtils.isEmpty(removedAction)) {
						isChanged = "true";
						presetActionIsChanged = "true";
					} else {
						removedAction = "null";
					}
				} else {
					isChanged = "null";
					addedCondition = "null";
					removedAction = "null";
					removedCondition = "null";
					addedAction = "null";
				}
			} else {
				addedCondition = "null";
				removedCondition = "null";
				addedAction = "null";
				removedAction = "null";
				preset = "null";
			}

			eventMap.put("preset", preset);
			eventMap.put("preset_added_condition", addedCondition);
			eventMap.put("preset_removed_condition", removedCondition);
			eventMap.put("preset_added_action", addedAction);
			eventMap.put("preset_removed_action", removedAction);
			eventMap.put("preset_isChanged", isChanged);
			eventMap.put("preset_condition_isChanged", presetConditionIsChanged);
			eventMap.put("preset_action_isChanged", presetActionIsChanged);
		}

		private void putRoutineCounts(SharedPreferences.Editor editor) {
			List<Routine> routines = routineRepository.getRoutines(context, false, false);
			// Every counter starts at -1 when there are no routines and at 0 otherwise, so -1
			// marks "no routines" rather than zero matches. For example, two routines with one
			// disabled give a total of 2 and a disabled count of 1.
			int totalCount = routines.size() == 0 ? -1 : 0;
			int disabledCount = totalCount;
			int shortcutCount = totalCount;
			int favoriteCount = totalCount;

			for (Routine routine : routines) {
				totalCount++;
				if (!routine.isEnabled()) {
					disabledCount += 1;
				}
				if (routine.isManualRoutine()) {
					shortcutCount += 1;
				}
				if (routine.isFavoriteRoutine()) {
					favoriteCount += 1;
				}
			}
			editor.putInt("13003", totalCount);
			editor.putInt("13004", disabledCount);
			editor.putInt("13005", shortcutCount);
			editor.putInt("13007", favoriteCount);
		}

		private void putRoutineDetails(SharedPreferences.Editor editor) {
			List<Routine> routines = routineRepository.getRoutines(context, true, false);
			// Routines are ordered by name, and only the first 100 are written. Each one is
			// reloaded by row id before its logging string is built.
			routines.sort((o1, o2) -> o1.getName().compareTo(o2.getName()));

			StringBuilder firstRoutinesTag = new StringBuilder();

			int listCount = Math.min(routines.size(), 100);
			for (int i = 0; i < listCount; i++) {
				Routine routine = routines.get(i);
				Routine resultRoutine = routineRepository.getRoutineByRowId(context, routine.getId());
				if (resultRoutine != null) {
					StringBuilder routineTagBuilder = new StringBuilder();
					if (i > 0) {
						routineTagBuilder.append("$$");
					}

					routineTagBuilder.append(RoutineLogHelper.buildLoggingString(resultRoutine));
					firstRoutinesTag.append(routineTagBuilder.toString());
					// Each entry is also stored alone under key 2100 plus its index. For an index
					// above zero, the stored value includes the "$$" prefix.
					editor.putString(String.valueOf(2100 + i), routineTagBuilder.toString());
				}
			}
			editor.putString("2001", firstRoutinesTag.toString());
		}

		private void putAddIconStatus(SharedPreferences.Editor editor) {
			int isAddIconExist = 0;
			String value = Pref.getSharedPrefsData(context, "add_icon_app_screen");
			// A missing preference stages 0.
			if (value != null) {
				isAddIconExist = (Boolean.parseBoolean(value)) ? 1 : 0;
			}

			editor.putInt("14009", isAddIconExist);
		}

		private void putActionUsage(Routine routine, Map<String, String> eventMap) {
			String[] actionList = {"confirmation_action", "show_action_list", "delay_action"};
			String[] snTags = {"confirm", "selection", "delay"};
			String actionSignatureString;
			String conditionSignatureString;
			String numberOfAction;
			boolean isUsed;
			// For each of the three marker tags found in the action signature, the number of
			// actions is the count of ";" from the marker's first occurrence to the end. For
			// example, "x;delay_action;y" gives "delay_action;y", which is "1". A marker that is
			// not found records "false" and three "null" values.
			for (int i = 0; i < actionList.length; i++) {
				actionSignatureString = RoutineLogHelper.buildSortedActionTagString(routine, false);
				if (!TextUtils.isEmpty(actionSignatureString) && actionSignatureString.contains(actionList[i])) {
					conditionSignatureString = RoutineLogHelper.buildSortedConditionTagString(routine);
					numberOfAction = actionSignatureString.substring(actionSignatureString.indexOf(actionList[i]));
					numberOfAction = Integer.toString(StringUtils.countMatches(numberOfAction, ";"));

					isUsed = true;
				} else {
					isUsed = false;
					actionSignatureString = "null";
					conditionSignatureString = "null";
					numberOfAction = "null";
				}
				eventMap.put(snTags[i] + "_isUsed", Boolean.toString(isUsed));
				eventMap.put(snTags[i] + "_condition", conditionSignatureString);
				eventMap.put(snTags[i] + "_action", actionSignatureString);
				eventMap.put(snTags[i] + "_number_of_action", numberOfAction);
			}
		}

		private void putAppWidgetRoutines(SharedPreferences.Editor editor) {
			List<Integer> widgetIds = AppWidgetStore.getWidgetIds(context);
			int routineCount = Math.min(widgetIds.size(), 100);
			StringBuilder routineBuilder = new StringBuilder();
			// The result is the capped widget count and "//", then one entry per routine found,
			// joined by "//". Each entry is the routine's action tag string plus ":1" if it is
			// running or ":0" if not. For example, two widgets give "2//A:1//B:0". Widget ids are
			// used directly as routine row ids.
			routineBuilder.append(routineCount);
			routineBuilder.append("//");
			for (int i = 0; i < routineCount; i++) {
				Routine routine = routineRepository
						.getRoutineByRowId(context, widgetIds.get(i));
				if (routine != null) {
					if (i > 0) {
						routineBuilder.append("//");
					}
					routineBuilder.append(RoutineLogHelper.buildActionTagString(routine));
					routineBuilder.append(":");
					routineBuilder.append(RoutineStateManagerProvider.getRoutineStateManager()
							.isRoutineRunning(context, routine.getId()) ? "1" : "0");
				}
			}
			editor.putString("13006", routineBuilder.toString());
		}

		/**
		 * The routine maps are built at once on the calling thread, and only the BRSE1001 sends
		 * are delayed and spaced by requestIndex.
		 */
		private Completable logRoutineInfoAsync() {
			List<Completable> tasks = new ArrayList<>();
			for (final Map<String, String> routineMap : buildRoutineMaps()) {
				Completable task = Completable.fromCallable(() -> {
					AnalyticsLogger.insertEventLogWithMap("1104", "BRSE1001", routineMap);
					return null;
				}).delay(requestIndex * 200, TimeUnit.MILLISECONDS);
				requestIndex++;
				tasks.add(task);
			}
			return Completable.merge(tasks);
		}

		private List<String> getActionInstanceKeys() {
			List<String> actions = new ArrayList<>();
			List<RawActionInstance> allRawActions = rawActionRepository.getAllRawActionInstances(context);
			for (RawActionInstance rawActionInstance : allRawActions) {
				String intentParam = rawActionInstance.getIntentParam();
				// Instances without an intent parameter are skipped. The kept keys have the form
				// "package:tag&&param", which logInstancesAsync splits on "&&".
				if (TextUtils.isEmpty(intentParam)) {
					continue;
				}

				String actionInstance = rawActionInstance.getPackageName() + ":" + rawActionInstance.getTag() + "&&" + intentParam;
				actions.add(actionInstance);
			}

			return actions;
		}

		private List<String> getConditionInstanceKeys() {
			List<String> conditions = new ArrayList<>();
			List<RawConditionInstance> allRawConditions = rawConditionRepository.getAllRawConditionInstances(context);
			for (RawConditionInstance rawConditionInstance : allRawConditions) {
				String intentParam = rawConditionInstance.getIntentParam();
				if (TextUtils.isEmpty(intentParam)) {
					continue;
				}

				String conditionInstance = rawConditionInstance.getPackageName() + ":" + rawConditionInstance.getTag() + "&&" + intentParam;
				conditions.add(conditionInstance);
			}

			return conditions;
		}


		private String getBackgroundColorName(int colorId) {
			// An index outside the colour table gives "null" instead of a resource name.
			if (colorId >= 0 && colorId < GuiUtil.colorItems.length) {
				return context.getString(GuiUtil.colorItems[colorId].getNameRes());
			} else {
				return "null";
			}
		}


		private String getIconName(int iconId) {
			return context.getString(RoutineIconMap.getTtsRes(iconId));
		}

		private Map<String, String> getRunningTimeOptions(Routine routine) {
			Map<String, String> eventMap = new HashMap<>();

			// With no running-time setting, a manual routine that is not one-off counts as
			// "manually" and all others as "null". SPECIFIC_TIME converts the timeout from
			// milliseconds to minutes, so 5400000 gives "90". An unlisted type adds neither key.
			if (routine.getManualRoutineRunningTime() == null) {
				if (routine.isManualRoutine() && !RoutineItemAttributeUtils.isOneOffRoutine(routine)) {
					eventMap.put("running_time_option", "manually");
				} else {
					eventMap.put("running_time_option", "null");
				}
				eventMap.put("running_time_custom", "null");
			} else {
				switch (routine.getManualRoutineRunningTime().getType()) {
					case UNTIL_STOP_MANUALLY:
						eventMap.put("running_time_option", "manually");
						eventMap.put("running_time_custom", "null");
						break;
					case ASK_EACH_TIME:
						eventMap.put("running_time_option", "ask_each_time");
						eventMap.put("running_time_custom", "null");
						break;
					case SPECIFIC_TIME:
						eventMap.put("running_time_option", "custom");
						eventMap.put("running_time_custom", String.valueOf(routine.getManualRoutineRunningTime().getTimeout() / 60000L));
						break;
					default:
						break;
				}
			}

			return eventMap;
		}

		/**
		 * Builds one event map per routine. Renaming, background and icon changes are read from
		 * stored flags and default to "false".
		 */
		private List<Map<String, String>> buildRoutineMaps() {
			final ArrayList<Map<String, String>> eventMapList = new ArrayList<>();
			final List<Routine> routineList = routineRepository.getRoutines(context, false, true);

			for (Routine routine : routineList) {
				final Map<String, String> eventMap = new HashMap<>();

				String name = routine.getName();
				eventMap.put("name", name);
				eventMap.put("name_isChanged", getChangeStatus("BRSE1001_rename", routine.getName()));

				String conditionSignature = RoutineLogHelper.buildSortedConditionTagString(routine);
				eventMap.put("condition", conditionSignature);

				String numberOfCondition = Integer.toString(routine.getConditions().size());
				eventMap.put("number_of_condition", numberOfCondition);

				String actionSignature = RoutineLogHelper.buildSortedActionTagString(routine, true);
				eventMap.put("action", actionSignature);

				String numberOfAction = Integer.toString(routine.getActions().size());
				eventMap.put("number_of_action", numberOfAction);

				putPresetInfo(routine, eventMap);

				String favoriteString = Boolean.toString(routine.isFavoriteRoutine());
				eventMap.put("favorite", favoriteString);

				String disableString = Boolean.toString(!routine.isEnabled());
				eventMap.put("disable", disableString);

				putActionUsage(routine, eventMap);

				String bgString = getBackgroundColorName(routine.getIconLayoutColor());
				eventMap.put("bg_color", bgString);

				String icnString = getIconName(routine.getIcon());
				eventMap.put("icon", icnString);

				String bgChanged = getChangeStatus("BRSE1001_bgChange", routine.getName());
				String iconChanged = getChangeStatus("BRSE1001_IconChange", routine.getName());
				eventMap.put("bg_color_isChanged", bgChanged);
				eventMap.put("icon_isChanged", iconChanged);
				eventMap.putAll(getRunningTimeOptions(routine));
				eventMapList.add(eventMap);
			}

			return eventMapList;
		}

		private String getChangeStatus(String key, String name) {
			String isChanged = RoutineLogHelper.getStoredRoutineValue(context, key, name);
			// An empty or missing stored value is reported as "false".
			if (TextUtils.isEmpty(isChanged)) {
				isChanged = Boolean.toString(false);
			}
			return isChanged;
		}

		private boolean shouldLogToday() {
			String logDay = Pref.getSharedPrefsData(context, "LOGGING_DAY_OF_WEEK");
			int loggingDayOfWeek;
			// On the first run a weekday from 1 to 7 is picked at random and saved, which matches
			// Calendar's SUNDAY to SATURDAY range. Later runs reuse the saved day, so events are
			// sent on that weekday only.
			if (TextUtils.isEmpty(logDay)) {
				loggingDayOfWeek = new Random().nextInt(7) + 1;
				Pref.putSharedPrefsData(context, "LOGGING_DAY_OF_WEEK", Integer.toString(loggingDayOfWeek));
			} else {
				loggingDayOfWeek = Integer.parseInt(logDay);
			}

			return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == loggingDayOfWeek;
		}

		@Override
		protected Void doInBackground(Void... voids) {
			List<Completable> tasks = new ArrayList<>();
			// The counter is reset so the first send of each run has no delay.
			requestIndex = 0;

			// The save runs when the merge subscribes, so it happens on this background thread
			// alongside the scheduling of the sends.
			Completable save = Completable.fromCallable(() -> {
				saveLoggingStatus();
				return null;
			});
			tasks.add(save);

			if (shouldLogToday()) {
				// append log events
				tasks.add(logRoutineInfoAsync());
				tasks.add(logInstancesAsync("BRSE1002", getConditionInstanceKeys()));
				tasks.add(logInstancesAsync("BRSE1003", getActionInstanceKeys()));
			}

			// Without delayed sends, the merge can complete inside subscribe, before disposable is
			// assigned. In that case the listener receives null, which it checks for.
			disposable = Completable.merge(tasks).subscribe(() -> {
				if (callback != null) {
					callback.onFinished(jobParameters, disposable);
				}
			});
			// The AsyncTask ends here, but the job is finished by the listener once the merged
			// Completable completes, not by this return.
			return null;
		}
	}
}
