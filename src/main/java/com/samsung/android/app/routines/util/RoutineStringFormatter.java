/*
 * Formats a routine label in three passes. refineArgs sorts the arguments, in order of appearance,
 * into plain ones for ordinary specifiers and routine ones for %rs and %ri. premarking escapes %r,
 * so String.format fills only the plain specifiers and leaves %r behind as text.
 * formatRoutineSpannable then swaps each %rs for its argument text and each %ri for a string
 * resource read from mPackageName, optionally wrapping each value in a clickable span. The split
 * arguments are kept in instance fields between these passes, and getParamCount keeps no state.
 */
package com.samsung.android.app.routines.util;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.ArrayList;

public final class RoutineStringFormatter {

    private static final String TAG = RoutineStringFormatter.class.getSimpleName();
    private String mPackageName;
    private Context mContext;

    /**
     * When non-null, each substituted routine value becomes a ClickableSpan that reports its
     * position among the routine arguments.
     */
    private onSpanClick mSpanClickListener;
    /**
     * Written by refineArgs on each format call with non-null arguments; with null arguments both
     * arrays keep their previous values.
     */
    private Object[] mPlainStringArgs;
    private Object[] mRoutineStringArgs;

    private static final String DEFAULT_EMPTY_STRING = "____";

    // interface for called by SpanClickListener
    public interface onSpanClick {
        void onClick(View view, int index);
    }
    /**
     * Holds the routine-argument position so the anonymous subclass in formatRoutineSpannable can
     * pass it to onSpanClick.
     */
    private abstract static class IndexedClickableSpan extends ClickableSpan {
        private int mIndex;
        public IndexedClickableSpan(int index) {
            mIndex = index;
        }
        public int getIndex() {
            return mIndex;
        }
    };

    public RoutineStringFormatter(Context context, String packageName) {
        mPackageName = packageName;
        mContext = context;
    }

    public void setSpanClickListener(onSpanClick spanClickListener) {
        mSpanClickListener = spanClickListener;
    }

    /**
     * Example: "%s: %rs" with ("Time", "Wi-Fi") gives plain [Time] and routine [Wi-Fi]. premarking
     * makes it "%s: %%rs", String.format gives "Time: %rs", and the last pass yields "Time: Wi-Fi"
     * with span index 0.
     */
    public Spannable format(String routineFormat, Object... routineArgs) {
        String format;

        if (routineFormat == null || routineFormat.isEmpty()) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append("");
            return sb;
        }

        refineArgs(routineFormat, routineArgs);

        routineFormat = premarking(routineFormat);
        format = String.format(routineFormat, mPlainStringArgs);

        return formatRoutineSpannable(format, mRoutineStringArgs);
    }

    // replaces each %ri / %rs with its routine arg, clickable if a listener is set
    private Spannable formatRoutineSpannable(String format, Object[] routineArgs) {
        // Walks the text from one "%r" to the next. ri counts consumed routine arguments, so %rs
        // and %ri share one sequence in order of appearance.
        SpannableStringBuilder sb = new SpannableStringBuilder();

        final int len = format.length();
        int ri = 0; // routine arg index
        for (int i = 0; i < len;) {
            int idx = format.indexOf("%r", i);
            if (idx < 0) {
                String strRemain = format.substring(i, format.length());
                sb.append(strRemain);
                return sb;
            }

            String before = format.substring(i, idx);
            sb.append(before);

            // skip "%r"
            i = len > (idx + 2)? (idx + 2) : len;

            String res;
            // Captured before ri advances, so the span reports this placeholder's routine
            // position. An unknown letter reuses the current ri without consuming it.
            int argIndex = ri;
            boolean isI = len > (idx + 2)? "i".equals(String.valueOf(format.charAt(idx + 2))) : false;
            boolean isS = len > (idx + 2)? "s".equals(String.valueOf(format.charAt(idx + 2))) : false;
            if (isI) {
                res = getResourceStringFromRoutineArg(routineArgs, ri);
                i += 1;
                ri++;
            } else if (isS) {
                res = getStringFromRoutineArg(routineArgs, ri);
                i += 1;
                ri++;
            } else {
                // Any letter other than i or s after %r yields an empty value and the letter stays
                // in the text, because i skipped only "%r".
                RoutineLog.d(TAG, "invalid routine string format at " + idx);
                res = "";
            }

            // The listener is read again at click time, so clearing it later makes existing spans
            // do nothing.
            if (mSpanClickListener == null) {
                sb.append(res);
            } else {
                sb.append(res, new IndexedClickableSpan(argIndex) {
                    @Override
                    public void onClick(View view) {
                        if (mSpanClickListener != null)
                            mSpanClickListener.onClick(view, getIndex());
                    }
                }, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return sb;
    }

    // arg is a string resource id of the given package
    private String getResourceStringFromRoutineArg(Object[] routineArgs, int idx) {
        String label = getStringFromRoutineArg(routineArgs, idx);
        // The "____" marker for a missing argument is shown as is rather than parsed as an id.
        if (DEFAULT_EMPTY_STRING.equals(label)) {
            return label;
        }

        // Any other text must be a decimal integer; otherwise Integer.parseInt throws
        // NumberFormatException, which is not caught here.
        int resId = Integer.parseInt(label);

        return Utils.getStringFromAnotherPackage(mContext, mPackageName, resId);
    }

    /**
     * A null array or an index past its end gives "____"; a null element becomes "null" via
     * String.valueOf.
     */
    private String getStringFromRoutineArg(Object[] routineArgs, int idx){
            return (routineArgs != null && routineArgs.length > idx)
                    ? String.valueOf(routineArgs[idx]) : DEFAULT_EMPTY_STRING;
    }

    // separate args of %rs and others
    private void refineArgs(String routineFormat, Object[] args) {
        if (args == null) return;

        ArrayList<Object> plainArgList = new ArrayList<>();
        ArrayList<Object> routineArgList = new ArrayList<>();

        final int len = routineFormat.length();

        int idx = 0;
        int ai = 0; // arg index, shared by plain and routine args
        while (idx < len) {
            idx = routineFormat.indexOf("%", idx);
            if (idx < 0) {
                break;
            }

            // The character after % decides the kind, and %% is skipped as a literal. Example:
            // "%rs %s" with (A, B) puts A in the routine list and B in the plain list.
            String str = String.valueOf(routineFormat.charAt(idx + 1));
            switch(str) {
                case "%":
                    idx += 2;
                    break;

                case "r":
                    // it is routine arg
                    if (args.length <= ai) {
                        // When arguments run out the placeholder is only logged and ai stays put,
                        // so later placeholders also get no argument.
                        RoutineLog.d(TAG, "refineArgs: error " + args.length + "_" + ai);

                    } else {
                        routineArgList.add(args[ai++]);
                    }
                    idx += 2;
                    break;

                default:
                    // it is normal arg
                    if (args.length <= ai) {
                        RoutineLog.d(TAG, "refineArgs: error " + args.length + "_" + ai);

                    } else {
                        plainArgList.add(args[ai++]);
                    }
                    idx += 2;
                    break;
            }
        }

        // Plain arguments feed String.format; routine arguments feed formatRoutineSpannable.
        mPlainStringArgs = plainArgList.toArray();
        mRoutineStringArgs = routineArgList.toArray();
    }

    /**
     * Doubling the percent makes String.format print "%r" literally, leaving routine placeholders
     * for the second pass.
     */
    private String premarking(String format) {
        if (format == null) {
            return null;
        } else {
            return format
                    .replace("%r", "%%r");
        }
    }

    // get number of args, plain and routine
    public int getParamCount(String format) {
        if (format == null || format.isEmpty()) {
            return 0;
        }

        // Counts every % not part of %%, whatever follows; "50%% of %rs and %s" gives 2.
        final int len = format.length();
        int idx = 0;
        int paramCount = 0;
        while (idx < len) {
            idx = format.indexOf("%", idx);
            if (idx < 0) return paramCount;

            String str = String.valueOf(format.charAt(idx + 1));
            switch(str) {
                case "%":
                    idx += 2;
                    break;

                case "r":
                    // it is string arg of routine
                    paramCount++;
                    idx += 2;
                    break;

                default:
                    // it is plain string arg
                    paramCount++;
                    idx += 2;
                    break;
            }
        }

        return paramCount;
    }
}
