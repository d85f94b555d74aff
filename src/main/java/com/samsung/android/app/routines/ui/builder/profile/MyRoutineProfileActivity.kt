package com.samsung.android.app.routines.ui.builder.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.icon.RoutineIconMap
import com.samsung.android.app.routines.summary.RoutineNameHelper
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.ViewIds

/**
 * The last step of the editor: the routine's name, icon, icon colour and an optional picture. It
 * returns the routine in the "routine" extra, and the editor saves it.
 */
class MyRoutineProfileActivity : AppCompatActivity() {

    private lateinit var routine: Routine
    private lateinit var nameEdit: EditText
    private lateinit var iconView: ImageView
    private lateinit var colorAdapter: ColorAdapter
    private val imageUtility = RoutineIconImageUtility()
    /** The stored routine's picture: it stays until another picture or icon is saved with Done. */
    private var storedImagePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        routine = savedInstanceState?.getParcelable(EXTRA_ROUTINE)
            ?: intent.getParcelableExtra(EXTRA_ROUTINE) ?: Routine()
        storedImagePath = intent.getParcelableExtra<Routine>(EXTRA_ROUTINE)?.iconImagePath
        setContentView(LayoutResources.my_routine_profile_layout)
        setTitle(StringResourceIds.edit_routine_name)

        nameEdit = findViewById(ViewIds.edit_routine_name)
        if (routine.name.isNullOrEmpty()) {
            routine.name = RoutineNameHelper.generateUniqueName(this, routine, savedRoutines())
        }
        nameEdit.setText(routine.name)
        iconView = findViewById(ViewIds.routine_icon)

        findViewById<RecyclerView>(ViewIds.icon_list_view).apply {
            layoutManager = GridLayoutManager(context, ICON_COLUMNS)
            adapter = IconAdapter(RoutineIconMap.orderedIds) { id ->
                dropPickedImage()
                routine.icon = id
                routine.iconImagePath = null
                updatePreview()
            }
        }

        colorAdapter = ColorAdapter(this).apply {
            setSelectedColor(GuiUtil.getColorItemFor(routine).colorRes)
            setItemClickListener {
                routine.iconLayoutColor =
                    GuiUtil.colorItems.indexOfFirst { it.colorRes == getSelectedColor() }
                updatePreview()
            }
        }
        findViewById<RecyclerView>(ViewIds.background_color_list_view).apply {
            layoutManager = GridLayoutManager(context, GuiUtil.colorItems.size)
            adapter = colorAdapter
        }

        findViewById<View>(ViewIds.btn_gallery).setOnClickListener {
            imageUtility.prepareCameraFiles(this)
            imageUtility.launchGallery(this)
        }
        findViewById<View>(ViewIds.btn_camera).setOnClickListener {
            imageUtility.prepareCameraFiles(this)
            imageUtility.launchCamera(this)
        }
        findViewById<View>(ViewIds.done_button).setOnClickListener { onDone() }
        updatePreview()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        routine.name = nameEdit.text.toString()
        outState.putParcelable(EXTRA_ROUTINE, routine)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // The gallery and the crop screen write the picture into the prepared icon file.
            PICK_PHOTO_BY_GALLERY, CROP_CAMERA -> {
                imageUtility.loadCroppedBitmap(this)
                if (imageUtility.isIconSaved) {
                    dropPickedImage()
                    routine.iconImagePath = imageUtility.iconFilePath
                    updatePreview()
                }
            }
            CAMERA_CROP -> imageUtility.processCameraImage(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            dropPickedImage()
        }
    }

    /** Deletes the picture picked here and not saved; the stored routine's picture stays. */
    private fun dropPickedImage() {
        if (routine.iconImagePath != storedImagePath) {
            imageUtility.deleteIconImage(routine.iconImagePath)
        }
    }

    private fun savedRoutines(): List<Routine> =
        DaoProvider.getRoutineDao().getRoutines(this, false, true)

    private fun updatePreview() {
        val imagePath = routine.iconImagePath
        if (!imagePath.isNullOrEmpty()) {
            iconView.setImageBitmap(BitmapFactory.decodeFile(imagePath))
            iconView.background = null
        } else {
            iconView.setImageResource(RoutineIconMap.getIconRes(routine.icon))
            iconView.setBackgroundColor(getColor(GuiUtil.getColorItemFor(routine).colorRes))
        }
    }

    private fun onDone() {
        val name = nameEdit.text.toString().trim()
        if (name.isEmpty() || RoutineNameHelper.isDuplicateName(routine.id, name, savedRoutines())) {
            RoutineLog.info(TAG, "onDone: the name is empty or in use")
            Toast.makeText(
                this,
                StringResourceIds.routine_detail_activity_name_already_in_use,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        routine.name = name
        if (routine.iconImagePath != storedImagePath) {
            imageUtility.deleteIconImage(storedImagePath)
            storedImagePath = routine.iconImagePath
        }
        if (routine.icon < 0) {
            routine.icon = RoutineIconMap.defaultId
        }
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ROUTINE, routine))
        finish()
    }

    private class IconAdapter(
        private val ids: List<Int>,
        private val onPick: (Int) -> Unit
    ) : RecyclerView.Adapter<IconAdapter.Holder>() {

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val image: ImageView = view.findViewById(ViewIds.icon_image)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LayoutInflater.from(parent.context)
                .inflate(LayoutResources.routine_icon_list_item, parent, false)
        )

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val id = ids[position]
            holder.image.setImageResource(RoutineIconMap.getIconRes(id))
            holder.image.contentDescription =
                holder.itemView.context.getString(RoutineIconMap.getTtsRes(id))
            holder.itemView.setOnClickListener { onPick(id) }
        }

        override fun getItemCount() = ids.size
    }

    companion object {
        private const val TAG = "MyRoutineProfileActivity"
        private const val EXTRA_ROUTINE = "routine"
        private const val ICON_COLUMNS = 6

        // The request codes RoutineIconImageUtility starts the gallery, camera and crop with.
        private const val PICK_PHOTO_BY_GALLERY = 0
        private const val CAMERA_CROP = 1
        private const val CROP_CAMERA = 2

        fun createIntent(context: Context, routine: Routine): Intent =
            Intent(context, MyRoutineProfileActivity::class.java).putExtra(EXTRA_ROUTINE, routine)
    }
}
