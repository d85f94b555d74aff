/*
 * Manages a routine's profile picture: it captures or picks an image, sends it to an external crop
 * activity, and stores the result as a JPEG in a RoutineIconImages folder under the app's files
 * directory, shared through a FileProvider content URI. prepareCameraFiles (or restoreState after
 * recreation) must run first, because later calls dereference its fields with !!. It sets the temp
 * camera URI, the next numbered icon name and path, and the crop target URI. After the camera
 * returns, processCameraImage fixes the orientation, rewrites the temp file and starts the crop
 * into croppedUri. loadCroppedBitmap then reads that crop back, saves it under iconFileName and
 * marks isIconSaved.
 */
package com.samsung.android.app.routines.ui.builder.profile

import android.app.Activity
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.icon.RoutineIconMap
import com.samsung.android.app.routines.bitmaps.BitmapUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Save routine profile pictures in storage
 */

class RoutineIconImageUtility {

    /**
     * Content URI the crop activity writes to. loadCroppedBitmap reads it back, and
     * processCameraImage recomputes it from iconFileName.
     */
    var croppedUri: Uri? = null
        private set
    /**
     * Content URI of the temp camera file, which the camera intent uses as its output target.
     */
    var cameraUri: Uri? = null
        private set
    /**
     * Becomes true only when a final icon, not the temp camera file, is written without an
     * IOException; nothing here resets it.
     */
    var isIconSaved: Boolean = false
        private set
    var iconFileName: String? = null
        private set
    var iconFilePath: String? = null
        private set

    private fun createPickIntent(): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
    }

    private fun createCameraIntent(): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    }

    /**
     * Builds a crop request for a fixed package, with the source image as data and the output URI
     * granted for read and write. Because applyCropExtras runs after grantOutputUri, its string
     * "crop" extra replaces the boolean one.
     */
    private fun createCropIntent(uri: String, croppedUri: String, sizePx: Int): Intent {
        val intent = Intent("com.android.camera.action.CROP")
        intent.setPackage("com.sec.android.gallery3d")
        intent.setDataAndType(Uri.parse(uri), "image/*")
        val outputUri = Uri.parse(croppedUri)
        grantOutputUri(intent, outputUri)
        applyCropExtras(intent, sizePx)
        return intent
    }

    /**
     * Does nothing if no activity resolves. The context must be an Activity, and any launch
     * failure is logged and shown as a toast rather than thrown.
     */
    private fun startCrop(uri: String, croppedUri: String, sizePx: Int, context: Context) {
        val cropIntent: Intent = createCropIntent(uri, croppedUri, sizePx)
        if (!isIntentResolvable(cropIntent, context)) {
            return
        }
        try {
            (context as Activity).startActivityForResult(cropIntent, CROP_CAMERA)
        } catch (ex: Exception) {
            RoutineLog.debug(TAG, "cannot launch gallery because " + ex.message)
            Toast.makeText(context, "Cannot Crop image", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A null path is logged and ignored, a missing file is skipped, and a failed delete is only
     * logged, so callers never see an error.
     */
    fun deleteIconImage(filePath: String?) {
        if (filePath == null) {
            RoutineLog.warn(TAG, "deleteExistingRoutineIconImage: filePath is null")
            return
        }
        RoutineLog.debug(TAG, "deleteExistingRoutineIconImage: deleting file: $filePath")
        val file = File(filePath)
        if (file.exists()) {
            if (file.delete()) {
                RoutineLog.debug(TAG, "deleteExistingRoutineIconImage: file $filePath successfully deleted")
            } else {
                RoutineLog.debug(TAG, "deleteExistingRoutineIconImage: file $filePath could not be deleted")
            }
        }
    }

    /**
     * Picks the most recently modified file in the icon folder, not the highest number, and
     * returns its numeric name plus one. An empty or missing folder yields 1.jpg.
     */
    fun getNextIconFileName(context: Context): String {
        val iconFolder = File(context.filesDir.toString() + ICON_IMAGE_PATH)
        val listOfImages = iconFolder.listFiles()
        if (iconFolder.exists() && (listOfImages != null && listOfImages.isNotEmpty())) {
            var imageFile = listOfImages[0]
            for (i in 1 until listOfImages.size) {
                // The strict less-than keeps the earlier list entry when two files share a
                // timestamp.
                if (imageFile.lastModified() < listOfImages[i].lastModified()) {
                    imageFile = listOfImages[i]
                }
            }
            val lastFile = imageFile.absolutePath
            // With a newest file named 7.jpg, the name splits into "7" and "jpg", and 7 + 1 gives
            // 8.jpg.
            val filePathNameList = lastFile.split("/").toTypedArray()
            val fileNameNumberAndJPG = filePathNameList[filePathNameList.size - 1].split(".").toTypedArray()
            val returnedFileName = (fileNameNumberAndJPG[0].toInt() + 1).toString() + ".jpg"
            RoutineLog.debug(TAG, "returning name: $returnedFileName")
            return returnedFileName
        }
        RoutineLog.debug(TAG, "returning name: 1.jpg")
        return "1.jpg"
    }

    fun createCameraIntentWithOutput(photoUri: String): Intent {
        val cameraIntent = createCameraIntent()
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(photoUri))
        // The camera app needs write access to fill the output URI, and read access is granted
        // with it.
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        return cameraIntent
    }

    fun prepareCameraFiles(context: Context) {
        cameraUri = FileProvider.getUriForFile(
            context, FILE_PROVIDER_AUTHORITY,
            File(getIconImagePath(CAMERA_CROP_TEMP_FILE_NAME, context))
        )
        // Clears any earlier capture so the temp path starts empty before the camera writes to it.
        deleteIconImage(getIconImagePath(CAMERA_CROP_TEMP_FILE_NAME, context))
        // The icon name is chosen now, so the crop target and the final save later use the same
        // file.
        iconFileName = getNextIconFileName(context)
        iconFilePath = getIconImagePath(iconFileName!!, context)
        croppedUri = FileProvider.getUriForFile(
            context, FILE_PROVIDER_AUTHORITY,
            File(iconFilePath!!)
        )
    }

    /**
     * Overwrites all four fields as given, nulls included, with no checks; later calls rely on
     * these values being consistent.
     */
    fun restoreState(currentIconFileName: String?, currentIconFilePath: String?, orphanCrop: Uri?, cameraImage: Uri?) {
        iconFileName = currentIconFileName
        iconFilePath = currentIconFilePath
        croppedUri = orphanCrop
        cameraUri = cameraImage
    }

    fun isIntentResolvable(intent: Intent, context: Context): Boolean {
        val packageManager = context.packageManager
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which is what an
        // implicit startActivity call can reach.
        val activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return (activities.size > 0)
    }

    /**
     * Requires cameraUri and iconFileName to be set, and the captured bytes to be readable and
     * decodable; otherwise the !! calls throw.
     */
    fun processCameraImage(context: Context) {
        val photoUri = cameraUri
        val resolver = context.contentResolver
        val cameraImageBytes = readUriBytes(resolver, photoUri!!)
        val cameraImageBitmap = BitmapFactory.decodeByteArray(cameraImageBytes, 0, cameraImageBytes!!.size)
        val rotatedCameraImage: Bitmap = try {
            // Orientation is read from the temp file's path. If that throws IOException, the
            // unrotated bitmap is used.
            BitmapUtils.correctOrientation(getIconImagePath(CAMERA_CROP_TEMP_FILE_NAME, context), cameraImageBitmap)
        } catch (e: IOException) {
            RoutineLog.debug(TAG, " IOException which trying to rotate the image")
            cameraImageBitmap
        }!!
        // Rewrites the temp file with the corrected bitmap. Passing true returns its content URI
        // and leaves isIconSaved untouched.
        val saveUri: Uri? = saveIconImage(rotatedCameraImage, CAMERA_CROP_TEMP_FILE_NAME, true, context)
        val savePath = getIconImagePath(iconFileName!!, context)
        croppedUri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, File(savePath))
        RoutineLog.debug(TAG, "cropped imageURI: $croppedUri")
        // Crops to a 200-pixel square from the rewritten temp file into croppedUri.
        startCrop(saveUri.toString(), croppedUri.toString(), 200, context)
    }

    fun getIconImagePath(fileName: String, context: Context): String {
        val profilesPath = context.filesDir.toString() + ICON_IMAGE_PATH
        val profilesDirectory = File(profilesPath)
        // Creates the folder on every call, so any path returned here has an existing parent
        // directory.
        profilesDirectory.mkdirs()
        val file = File(profilesDirectory, fileName)
        RoutineLog.debug(TAG, "Saving routine icon image path: ${file.absolutePath}")
        return file.absolutePath
    }

    /**
     * Reads whatever the crop activity wrote to croppedUri and persists it under iconFileName;
     * passing false marks isIconSaved on success.
     */
    fun loadCroppedBitmap(context: Context): Bitmap {
        val photoUri = croppedUri
        val resolver = context.contentResolver
        val imageBytes = readUriBytes(resolver, photoUri!!)
        val imageBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes!!.size)
        saveIconImage(imageBitmap, iconFileName!!, false, context)
        return imageBitmap
    }

    /**
     * Deletes any existing file at the target first, then writes a JPEG at quality 100. An
     * IOException is logged and the method still returns normally.
     */
    fun saveIconImage(tempPhoto: Bitmap, fileName: String, isBitmapUri: Boolean, context: Context): Uri? {
        val path = getIconImagePath(fileName, context)
        RoutineLog.debug(TAG, "saving routine icon image at path $path")
        deleteIconImage(path)
        val file = File(path)
        try {
            RoutineLog.debug(TAG, "saving the final routine image")
            file.createNewFile()
            val fos = FileOutputStream(file)
            tempPhoto.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
            if (!isBitmapUri) {
                isIconSaved = true
            }
        } catch (e: IOException) {
            RoutineLog.debug(TAG, "error saving the final routine image")
            e.printStackTrace()
        }
        // Only temp saves need a URI back, because processCameraImage hands it to the crop intent.
        return if (isBitmapUri) {
            FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file)
        } else {
            null
        }
    }

    /**
     * Silently does nothing when no camera activity resolves.
     */
    fun launchCamera(context: Context) {
        val cameraIntent = createCameraIntentWithOutput(cameraUri.toString())
        if (isIntentResolvable(cameraIntent, context)) {
            (context as Activity).startActivityForResult(cameraIntent, CAMERA_CROP)
        }
    }

    fun launchGallery(context: Context) {
        val galleryIntent = createPickIntent()
        galleryIntent.setPackage("com.sec.android.gallery3d")
        galleryIntent.type = "image/*"
        // grantOutputUri below overwrites this EXTRA_OUTPUT with croppedUri, because putExtra with
        // the same key replaces the earlier value.
        galleryIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(iconFilePath))
        grantOutputUri(galleryIntent, croppedUri!!)
        applyCropExtras(galleryIntent, 200)
        // Asks the picker to also return the image data in the result, alongside the cropped
        // output.
        galleryIntent.putExtra("return-data", true)
        (context as Activity).startActivityForResult(galleryIntent, PICK_PHOTO_BY_GALLERY)
    }

    companion object {
        private const val TAG = "RoutineIconImageUtility"
        /**
         * Appended directly to filesDir's string, so the leading slash is what separates the two
         * path parts.
         */
        private const val ICON_IMAGE_PATH = "/RoutineIconImages"
        private const val FILE_PROVIDER_AUTHORITY = "com.samsung.android.app.routines.fileprovider"
        private const val CAMERA_CROP_TEMP_FILE_NAME = "camera_output.jpg"

        // Activity request codes
        private const val PICK_PHOTO_BY_GALLERY = 0
        private const val CAMERA_CROP = 1
        private const val CROP_CAMERA = 2

        /**
         * Requests a square crop: a 1:1 aspect ratio and sizePx for both output dimensions,
         * scaling up smaller images.
         */
        fun applyCropExtras(intent: Intent, sizePx: Int) {
            // Stored as a string. grantOutputUri puts a boolean under the same key, and whichever
            // call runs last wins.
            intent.putExtra("crop", "true")
            intent.putExtra("scale", true)
            intent.putExtra("scaleUpIfNeeded", true)
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 1)
            intent.putExtra("outputX", sizePx)
            intent.putExtra("outputY", sizePx)
        }

        fun grantOutputUri(intent: Intent, outputPhotoUri: Uri) {
            intent.putExtra("crop", true)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputPhotoUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // URI grant flags also cover URIs in ClipData, so the receiving activity gets access
            // to the output URI even though it is not the intent's data.
            intent.clipData = ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outputPhotoUri)
        }

        /**
         * Reads the whole stream in 16 KiB chunks. It returns null when the stream is null or a
         * read fails, and an empty array for an empty stream.
         */
        fun readUriBytes(resolver: ContentResolver, photoUri: Uri): ByteArray? {
            var imageBytes: ByteArray? = null
            val BUF_SIZE = 16 * 1024
            val buf = ByteArray(BUF_SIZE)
            var inputStream: InputStream? = null
            try {
                inputStream = resolver.openInputStream(photoUri)
                if (inputStream != null) {
                    val result = ByteArrayOutputStream()
                    var ptr: Int
                    // The also block stores the byte count in ptr, so only the bytes actually read
                    // are copied.
                    while (inputStream.read(buf).also { ptr = it } != -1) {
                        result.write(buf, 0, ptr)
                    }
                    imageBytes = result.toByteArray()
                } else {
                    RoutineLog.debug(TAG, "Cannot load photo $photoUri")
                }
            } catch (e: FileNotFoundException) {
                RoutineLog.debug(TAG, "load - FileNotFoundException : " + e.message)
            } catch (e: IOException) {
                RoutineLog.debug(TAG, "load - IOException : " + e.message)
            } finally {
                // Closing happens in finally so the stream is released on every path, and a close
                // failure is only logged.
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    RoutineLog.debug(TAG, "load - close input stream IOException : " + e.message)
                }
            }
            return imageBytes
        }

        @JvmStatic
        fun loadIconBitmap(context: Context, imagePath: String?): Bitmap {
            val photoUri = FileProvider.getUriForFile(
                context, FILE_PROVIDER_AUTHORITY,
                File(imagePath)
            )
            val resolver = context.contentResolver
            val imageBytes = readUriBytes(resolver, photoUri)
            return if (imageBytes != null) {
                BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            } else {
                BitmapFactory.decodeResource(context.resources, RoutineIconMap.defaultIconRes)
            }
        }
    }
}
