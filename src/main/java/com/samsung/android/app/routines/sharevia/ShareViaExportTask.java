/*
 * Exports routines in the background as shareable files and then opens the system share chooser
 * for them. doInBackground builds one file per routine id through createFile. createFile renders
 * the routine's XML, encrypts it with Encryption type 0 and wraps the result in a second XML file.
 * onPostExecute turns the files into content URIs and sends them. The activity is held weakly so
 * the task does not keep a finished screen alive.
 */
package com.samsung.android.app.routines.sharevia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import androidx.core.content.FileProvider;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class ShareViaExportTask extends AsyncTask<Void, Void, List<File>> {
    private static final String TAG = ShareViaExportTask.class.getSimpleName();
    private List<Integer> mRoutineIdList;
    private List<String> mRoutineNameList;
    private WeakReference<Activity> mActivityReference;


    public ShareViaExportTask(Activity context, List<Integer> routineIdlist, List<String> routineNameList) {

        mActivityReference = new WeakReference<>(context);
        mRoutineIdList = routineIdlist;
        mRoutineNameList = routineNameList;
    }

    @Override
    protected void onPostExecute(List<File> fileList) {

        super.onPostExecute(fileList);
        if (fileList == null) {
            RoutineLog.d(TAG, "ExportTask.onPostExecute : fileList is null");
            return;
        }
        // If the activity is gone, the files stay on disk and no chooser is shown.
        Activity activity = mActivityReference.get();
        if (activity == null) {
            RoutineLog.d(TAG, "ExportTask.onPostExecute : activity is null");
            return;
        }

        ArrayList<Uri> fileUris = new ArrayList<>();

        ListIterator<File> it = fileList.listIterator();
        while (it.hasNext()) {
            File file = it.next();
            // The authority string must match the FileProvider declared for the app, or
            // getUriForFile throws.
            Uri fileUri = FileProvider.getUriForFile(activity.getBaseContext(),
                    "com.samsung.android.app.routines.fileprovider", file);
            fileUris.add(fileUri);
        }

        Intent intent = new Intent();
        // Exactly one file goes as a single stream extra. Zero or several files take the
        // multiple-send branch, so an empty list still opens the chooser with no attachments.
        if (fileList.size() == 1) {
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, fileUris.get(0));
        } else {
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);
        }

        intent.setType("application/xhtml+xml");
        activity.startActivity(Intent.createChooser(intent, activity.getBaseContext()
                .getString(R.string.routine_more_share_menu)));
    }

    @Override
    protected List<File> doInBackground(Void... voids) {

        List<File> fileList = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        String filename = null;


        if (!mRoutineIdList.isEmpty()) {
            for (int i = 0; i < mRoutineIdList.size(); i++) {
                // ids holds one id per pass, so each createFile call queries a single routine.
                // Clearing it afterwards limits the next query to the next id.
                ids.add(mRoutineIdList.get(i));
                // A name is taken only when the name list reaches index i. Otherwise the previous
                // routine's name, or null for the first routine, is reused as the file name.
                if (mRoutineNameList.size() > i) {
                    filename = mRoutineNameList.get(i);
                }
                File file = createFile(ids, filename);
                if (file != null) {
                    // Failed routines are skipped, so the result can be shorter than the id list.
                    fileList.add(file);
                }
                ids.clear();
            }
        }

        return fileList;
    }

    private File createFile(List<Integer> idList, String fileName) {
        File file;

        String routineIds = Utils.getQueryString(idList, "_id", "OR");
        // Condition and action rows are matched on routine_id while the routine row uses _id, so
        // the two later selections are identical.
        String conditionRoutineIds = Utils.getQueryString(idList, "routine_id", "OR");
        String actionRoutineIds = Utils.getQueryString(idList, "routine_id", "OR");

        try {
            // Must run before Encryption.encrypt, which reads the shared cipher's block size.
            Encryption.streamCrypt();
            // If the activity has been collected, get() returns null; the resulting exception is
            // caught below, so this routine yields null.
            ShareViaGenerateXML rxp = new ShareViaGenerateXML(mActivityReference.get().getBaseContext());

            file = rxp.createResultFile(mActivityReference.get().getBaseContext(), fileName, routineIds, conditionRoutineIds, actionRoutineIds);
            if (file == null || file.length() <= 0) {
                RoutineLog.e(TAG, "Backup file size error");
                return null;
            }
            // Type 0 selects the SHA-256 derived key and writes no salt into the header.
            File encryptfile = Encryption.encrypt(file,
                    Utils.makeShareViaFilePath(mActivityReference.get().getBaseContext(), Encryption.PREFIX_ENCRYPT, fileName), 0);
            File wrapfile = rxp.wrapFile(encryptfile, fileName);
            // Only the wrapped file is shared; the intermediate files are removed
            if(file.exists()) {
                file.delete();
            }
            if(encryptfile.exists()) {
                encryptfile.delete();
            }
            file = wrapfile;
        } catch (IOException e) {
            RoutineLog.d(TAG, "createFile: IOException: " + e.toString());
            return null;
        } catch (Exception e) {
            RoutineLog.d(TAG, "createFile: Exception : " + e.toString());
            return null;
        }

        return file;

    }
}
