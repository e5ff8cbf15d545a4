/*
 * Runs a photo editing screen over the bitmap left in EditorUtils.selectedBitmap. The user can add
 * stickers, turn typed text into a sticker, blend an overlay image, and change brightness,
 * contrast and saturation, then save the composed layout as a JPEG. Four tool icons toggle their
 * panels through onClick, which hides the other panels and leaves only the active icon at full
 * opacity. onBackPressed and taps on the main layout close open panels in a fixed order. Slider
 * changes preview on a copy of editedBitmap while dragging and are rebuilt from sourceBitmap on
 * release. The static addSticker depends on static fields set in onCreate, so onCreate must run
 * first.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor;

import a.b.i.a.C;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import c.d.a.e_2;
import c.d.a.h;
import c.d.a.i;
import c.d.a.j;
import c.e.b.a.a.h_2;
import c.f.a.g;
import com.brirelin.woman.wedding.dress.suit.photo.editor.adapter.SimpleListAdapter;
import com.brirelin.woman.wedding.dress.suit.photo.editor.adapter.StickerAdapter;
import com.brirelin.woman.wedding.dress.suit.photo.editor.data.StickerRepository;
import com.brirelin.woman.wedding.dress.suit.photo.editor.listener.AdjustmentListener;
import com.brirelin.woman.wedding.dress.suit.photo.editor.model.StickerItem;
import com.brirelin.woman.wedding.dress.suit.photo.editor.utils.EditorUtils;
import com.brirelin.woman.wedding.dress.suit.photo.editor.view.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One onClick handles every tappable view, including the text dialog's buttons, and one seek-bar
 * listener serves all three sliders; the interface c.j.a.c.a_2 is met by the method a, which
 * receives filterEffect.
 */
public class ImageEdit_Activity extends AppCompatActivity implements View.OnClickListener, c.j.a.c.a_2, SeekBar.OnSeekBarChangeListener {

    public RecyclerView stickerRecycler;
    public RelativeLayout textLayout;
    public ImageView selectedColorIcon;
    /**
     * currentStickerView, stickerLayout, mainLayout, editFilterLayout, stickerViews and activity
     * are static, so the static addSticker can reach them without an instance; onCreate replaces
     * each one except stickerViews, which this file only ever appends to.
     */
    public static StickerView currentStickerView;
    public static RelativeLayout stickerLayout;
    public static RelativeLayout mainLayout;
    public static LinearLayout editFilterLayout;
    /**
     * addSticker appends every StickerView it builds here, in the order they were added.
     */
    public static ArrayList<View> stickerViews = new ArrayList<>();
    public static Activity activity;
    public ImageView backIcon, saveIcon, overlayIcon;
    public Dialog textDialog;
    public ArrayList<String> fontNames = new ArrayList<>();
    public AssetManager assets;
    public ImageView stickerIcon;
    public ImageView textIcon;
    public TextView doneText;
    public ImageView selectColorIcon;
    /**
     * Holds the last trimmed text accepted with the dialog's OK button, and refills the editor
     * each time the text dialog opens again.
     */
    public String textValue = "";
    public EditText textEditor;
    public FrameLayout textFrame;
    public TextView textPreview;
    public RecyclerView fontRecycler;
    public h_2 interstitialAd;
    /**
     * onCreate replaces this empty list with StickerRepository.getStickers and passes the result
     * to the StickerAdapter.
     */
    public ArrayList<StickerItem> stickerItems = new ArrayList<StickerItem>();
    public StickerRepository stickerRepository;
    /**
     * Assigned as the last step of onCreate; every slider callback checks it for null, and the
     * contrast, saturation and release paths cast it to AdjustmentHandler to reach its activity
     * field.
     */
    public AdjustmentListener adjustController;
    public RelativeLayout filterContainer;
    // Seekbars
    public SeekBar brightnessSeekBar, contrastSeekBar, saturationSeekBar;
    // Filter values
    public float saturationValue = 1.0f;
    /**
     * The defaults 1.0, 1.0 and 0 equal what onProgressChanged computes for the sliders' starting
     * positions: contrast progress 0 plus 10 times 0.1, saturation progress 10 times 0.1, and
     * brightness progress 100 minus 100.
     */
    public float contrastValue = 1.0f;
    public int brightnessValue = 0;
    public RecyclerView overlayTypeRecycler;
    public RecyclerView overlayRecycler;
    public RelativeLayout overlayContainer;
    /**
     * applyOverlay reads this static mode as the Porter-Duff transfer mode for the overlay layer,
     * so a new mode only shows up after the next applyOverlay call.
     */
    public static PorterDuff.Mode overlayMode = PorterDuff.Mode.OVERLAY;
    /**
     * Shared across calls and reset at the start of applyOverlay, so the scale from one call is
     * never multiplied into the next.
     */
    public static Matrix overlayMatrix = new Matrix();
    /**
     * Index 0 is R.drawable.none, but applyOverlay decodes R.drawable.ol for position 0 and does
     * not read this entry.
     */
    public List<Integer> overlayResIds = new ArrayList<Integer>();
    public ImageView mainImage;
    /**
     * sourceBitmap is the untouched photo from EditorUtils.selectedBitmap; editedBitmap is a
     * mutable ARGB_8888 copy that holds the last committed slider result and is the base for
     * slider previews.
     */
    public Bitmap sourceBitmap, editedBitmap;
    public RecyclerView filterRecycler;
    public ImageView filterIcon;


    /**
     * Each static accessor below reads or sets one field of the activity it is given; the slider
     * callbacks reach the activity through AdjustmentHandler.activity, and setEditedBitmap returns
     * the bitmap it stored.
     */
    public static Bitmap getEditedBitmap(ImageEdit_Activity imageEdit_activity) {
        return imageEdit_activity.editedBitmap;
    }

    public static Bitmap setEditedBitmap(ImageEdit_Activity imageEdit_activity, Bitmap bm) {
        imageEdit_activity.editedBitmap = bm;
        return bm;
    }

    /**
     * Delegates to getOverlayMode, so positions 1 to 5 give a specific mode and any other index
     * gives OVERLAY.
     */
    public static PorterDuff.Mode overlayModeOf(ImageEdit_Activity imageEdit_activity, int index) {
        return imageEdit_activity.getOverlayMode(index);
    }

    /**
     * Returns text unchanged; the activity argument is not read.
     */
    public static String asText(ImageEdit_Activity imageEdit_activity, String text) {
        return text;
    }

    public static ImageView getMainImageView(ImageEdit_Activity imageEdit_activity) {
        return imageEdit_activity.mainImage;
    }

    public static TextView getTextPreview(ImageEdit_Activity imageEdit_activity) {
        return imageEdit_activity.textPreview;
    }

    public static RecyclerView getFontRecycler(ImageEdit_Activity imageEdit_activity) {
        return imageEdit_activity.fontRecycler;
    }

    public static EditText getTextEditor(ImageEdit_Activity imageEdit_activity) {
        return imageEdit_activity.textEditor;
    }

    public static RecyclerView getOverlayTypeRecycler(ImageEdit_Activity imageEdit_activity) {
        return imageEdit_activity.overlayTypeRecycler;
    }

    public static List<Integer> getOverlayResIds(ImageEdit_Activity imageEdit_activity) {
        return imageEdit_activity.overlayResIds;
    }

    public static RecyclerView getOverlayRecycler(ImageEdit_Activity imageEdit_activity) {
        return imageEdit_activity.overlayRecycler;
    }

    public static Bitmap getSourceBitmap(ImageEdit_Activity imageEdit_activity) {
        return imageEdit_activity.sourceBitmap;
    }

    public static RelativeLayout getFilterContainer(ImageEdit_Activity imageEdit_activity) {
        return imageEdit_activity.filterContainer;
    }

    public static RecyclerView getFilterRecycler(ImageEdit_Activity imageEdit_activity) {
        return imageEdit_activity.filterRecycler;
    }

    public static ArrayList<String> getFontNames(ImageEdit_Activity imageEdit_activity) {
        return imageEdit_activity.fontNames;
    }

    static {
        // Loads the native NativeImageProcessor library once, when the class is first initialized
        // and before any instance exists; System.loadLibrary throws UnsatisfiedLinkError if the
        // library cannot be found, and class initialization then fails.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * View holder for one font row, holding the label found by text_font_style and the container
     * found by relative_back; the static getters return those two views.
     */
    public static class FontHolder extends RecyclerView.ViewHolder {
        public TextView fontLabel;
        public RelativeLayout fontContainer;


        public FontHolder(View view) {
            super(view);
            this.fontLabel = (TextView) view.findViewById(R.id.text_font_style);
            this.fontContainer = (RelativeLayout) view.findViewById(R.id.relative_back);
        }

        public static RelativeLayout getFontContainer(ImageEdit_Activity.FontHolder fontHolder) {
            return fontHolder.fontContainer;
        }

        public static TextView getFontLabel(ImageEdit_Activity.FontHolder fontHolder) {
            return fontHolder.fontLabel;
        }
    }

    /**
     * View holder for one overlay-type row; its label is found by txt_type.
     */
    public static class TypeHolder extends RecyclerView.ViewHolder {
        public TextView typeLabel;

        public TypeHolder(View view) {
            super(view);
            this.typeLabel = (TextView) view.findViewById(R.id.txt_type);
        }

        public static TextView getTypeLabel(TypeHolder typeHolder) {
            return typeHolder.typeLabel;
        }
    }

    /**
     * View holder for one thumbnail row; its image is found by img_thumb.
     */
    public static class ThumbnailHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;

        public ThumbnailHolder(View view) {
            super(view);
            this.thumbView = (ImageView) view.findViewById(R.id.img_thumb);
        }

        public static ImageView getThumbView(ImageEdit_Activity.ThumbnailHolder thumbnailHolder) {
            return thumbnailHolder.thumbView;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.image_edit_activity);

        // C.a receives this activity and the admob_app_id string before interstitialAd is built;
        // the new h_2 object is then given the interstitial_image_edit string.
        C.a(this, getResources().getString(R.string.admob_app_id));
        interstitialAd = new h_2(this);
        interstitialAd.a(getResources().getString(R.string.interstitial_image_edit));

        // Must be set before the layout managers and the StickerAdapter below are created, because
        // they receive this static field rather than this.
        activity = this;

        assets = this.getAssets();

        stickerRepository = new StickerRepository(this);
        stickerItems = stickerRepository.getStickers();
        // Init Instance
        stickerLayout = (RelativeLayout) findViewById(R.id.stickerLayout);
        mainLayout = (RelativeLayout) findViewById(R.id.relative_main);
        stickerRecycler = (RecyclerView) findViewById(R.id.recyler_sticker);
        stickerIcon = (ImageView) findViewById(R.id.ic_sticker);
        textLayout = (RelativeLayout) findViewById(R.id.relative_add_text);
        selectedColorIcon = (ImageView) findViewById(R.id.img_selected_color);
        backIcon = (ImageView) findViewById(R.id.ic_back);
        filterIcon = (ImageView) findViewById(R.id.ic_filter);
        saveIcon = (ImageView) findViewById(R.id.ic_save);
        overlayIcon = (ImageView) findViewById(R.id.ic_overlay);
        doneText = (TextView) findViewById(R.id.textView_done);
        selectColorIcon = (ImageView) findViewById(R.id.img_select_color);
        textIcon = (ImageView) findViewById(R.id.ic_text);
        mainImage = (ImageView) findViewById(R.id.main_image);
        fontRecycler = (RecyclerView) findViewById(R.id.recycler_font_list);
        textFrame = (FrameLayout) findViewById(R.id.Text_frame_layout);
        contrastSeekBar = (SeekBar) findViewById(R.id.seekbar_contrast);
        filterContainer = (RelativeLayout) findViewById(R.id.relative_filter_container);
        brightnessSeekBar = (SeekBar) findViewById(R.id.seekbar_brightness);
        editFilterLayout = (LinearLayout) findViewById(R.id.linear_edit_filter);
        saturationSeekBar = (SeekBar) findViewById(R.id.seekbar_saturation);
        this.overlayContainer = (RelativeLayout) findViewById(R.id.relative_overlay_container);
        filterRecycler = (RecyclerView) findViewById(R.id.recyler_filter);


        this.overlayTypeRecycler = (RecyclerView) findViewById(R.id.recyler_overlay_type);
        textPreview = (TextView) findViewById(R.id.Text_txt);
        this.overlayRecycler = (RecyclerView) findViewById(R.id.recyler_overlay);
        // Layout manager
        stickerRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // All five lists use horizontal, non-reversed layout managers.
        fontRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        overlayTypeRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        overlayRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        this.filterRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        // Every tool icon starts at half opacity. resetFilterValues runs before any slider has a
        // listener and while adjustController is still null, so its setProgress calls leave the
        // image unchanged.
        dimToolIcons();
        resetFilterValues();

        // Sticker RecyclerView Adapter
        StickerAdapter stickerImagesAdapter = new StickerAdapter(activity, this.stickerItems);
        stickerRecycler.setAdapter(stickerImagesAdapter);

        //Load all fonts
        fontNames.clear();
        // Each file name in the assets fonts folder becomes one list entry; if listing throws
        // IOException, the message is logged and the font list stays empty.
        try {
            String[] fontList = this.assets.list("fonts");
            Collections.addAll(this.fontNames, fontList);

        } catch (IOException e) {
            Log.e("LLLLLL", e.getMessage());
        }

        // Font RecyclerView Adapter
        SimpleListAdapter fontsAdapter = new SimpleListAdapter(this.fontNames, R.layout.graphics_fonts);
        // FontClickListener is built with this activity and handles taps on font rows.
        fontsAdapter.listener = new FontClickListener(this);
        fontRecycler.setAdapter(fontsAdapter);

        // Overlay Type RecyclerView Adapter
        ArrayList<String> typesList = new ArrayList<>();
        // These six mode names, in this order, fill the overlay-type list;
        // OverlayTypeClickListener gets this activity and the same list object.
        typesList.add("ADD");
        typesList.add("LIGHTEN");
        typesList.add("DARKEN");
        typesList.add("MULTIPLY");
        typesList.add("SCREEN");
        typesList.add("OVERLAY");
        SimpleListAdapter typeAdapter = new SimpleListAdapter(typesList, R.layout.graphics_overlay_type);
        typeAdapter.listener = new OverlayTypeClickListener(this, typesList);
        overlayTypeRecycler.setAdapter(typeAdapter);

        // Initialize overlay resources list (none, then actual)
        this.overlayResIds.clear();
        // Twenty entries: none at index 0, then ol11 to ol19, then ol1 to ol10. A list position
        // does not match the number in the resource name; for example, position 1 is ol11 and
        // position 10 is ol1.
        this.overlayResIds.add(R.drawable.none);
        this.overlayResIds.add(R.drawable.ol11);
        this.overlayResIds.add(R.drawable.ol12);
        this.overlayResIds.add(R.drawable.ol13);
        this.overlayResIds.add(R.drawable.ol14);
        this.overlayResIds.add(R.drawable.ol15);
        this.overlayResIds.add(R.drawable.ol16);
        this.overlayResIds.add(R.drawable.ol17);
        this.overlayResIds.add(R.drawable.ol18);
        this.overlayResIds.add(R.drawable.ol19);
        this.overlayResIds.add(R.drawable.ol1);
        this.overlayResIds.add(R.drawable.ol2);
        this.overlayResIds.add(R.drawable.ol3);
        this.overlayResIds.add(R.drawable.ol4);
        this.overlayResIds.add(R.drawable.ol5);
        this.overlayResIds.add(R.drawable.ol6);
        this.overlayResIds.add(R.drawable.ol7);
        this.overlayResIds.add(R.drawable.ol8);
        this.overlayResIds.add(R.drawable.ol9);
        this.overlayResIds.add(R.drawable.ol10);
        // Overlay RecyclerView Adapter
        SimpleListAdapter overlayAdapter = new SimpleListAdapter(this.overlayResIds, R.layout.graphics_overlay);
        overlayAdapter.listener = new OverlayClickListener(this);
        overlayRecycler.setAdapter(overlayAdapter);


        // EditorUtils.selectedBitmap must be set before this activity starts, because calling copy
        // on null throws NullPointerException; the mutable copy lets slider work change
        // editedBitmap while sourceBitmap stays as loaded.
        this.sourceBitmap = EditorUtils.selectedBitmap;
        this.editedBitmap = this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);

        // The screen first shows sourceBitmap itself, not the copy.
        mainImage.setImageBitmap(this.sourceBitmap);

        // Bottom Icon
        stickerIcon.setOnClickListener(this);
        overlayIcon.setOnClickListener(this);
        textIcon.setOnClickListener(this);
        filterIcon.setOnClickListener(this);

        mainLayout.setOnClickListener(this);
        saveIcon.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        doneText.setOnClickListener(this);
        selectedColorIcon.setOnClickListener(this);
        selectColorIcon.setOnClickListener(this);
        // Assigned last, so any slider callback that fires before this point skips its work on the
        // null check.
        adjustController = new AdjustmentHandler(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // EditorUtils.resumeCount is a class-level counter. On every fifth resume (counts 5, 10,
        // 15 and so on), a g.b_2 built from 1 and 3 and the rate_app_description text goes into
        // g.a, a RateAppListener goes into g.b, and g.c and g.d are then called with this
        // activity.
        EditorUtils.resumeCount += 1;
        if (EditorUtils.resumeCount % 5 == 0) {
            g.b_2 rateOptions = new g.b_2(1, 3);
            rateOptions.c = R.string.rate_app_description;
            g.a = rateOptions;
            g.b = new RateAppListener(this);
            g.c(this);
            g.d(this);
        }
    }

    /**
     * Ignores a null bitmap. Otherwise the new StickerView fills stickerLayout through
     * MATCH_PARENT and gets a StickerOperationListener bound to itself; the previous current
     * sticker leaves edit mode, so only the newest one is in edit mode. Any exception is printed,
     * and the view may already be added by then.
     */
    public static void addSticker(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                StickerView stickerView = new StickerView(activity);
                stickerView.setBitmap(bitmap);
                stickerView.setOperationListener(new StickerOperationListener(stickerView));
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                stickerLayout.addView(stickerView, lp);
                stickerViews.add(stickerView);
                if (currentStickerView != null) {
                    currentStickerView.setInEdit(false);
                }
                currentStickerView = stickerView;
                stickerView.setInEdit(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(c.j.a.b.a_2 filterEffect) {
        // Applies filterEffect.a to a fresh 640 by 640 scaled copy of the original selected photo,
        // not to editedBitmap, and shows the result. Scaling uses filter=false and does not keep
        // the aspect ratio: a 1200x900 photo becomes 640x640.
        mainImage.setImageBitmap(filterEffect.a(Bitmap.createScaledBitmap(EditorUtils.selectedBitmap, 640, 640, false)));
    }

    @Override
    public void onClick(View v) {
        // Every click first takes the selected sticker out of edit mode, so its edit state is
        // cleared whatever is tapped.
        if (currentStickerView != null) {
            currentStickerView.setInEdit(false);
        }
        // Cases ending in break fall through to dimToolIcons after the switch, while cases that
        // return keep whatever alpha they set. For example, closing the filter panel breaks and
        // dims all four icons, but opening it dims them and then sets filterIcon back to 1.0.
        switch (v.getId()) {
            case R.id.img_selected_color:
            case R.id.img_select_color:
                showColorPicker();
                return;
            case R.id.textView_done:
                // The preview only holds text after the dialog's OK button accepted some; with an
                // empty preview, a toast asks for text and no sticker is made.
                if (textPreview.getText().length() != 0) {

                    if (this.textLayout.getVisibility() == View.VISIBLE) {
                        EditorUtils.hideView(this.textLayout);
                    }

                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isAcceptingText()) {
                        imm.hideSoftInputFromWindow(this.doneText.getApplicationWindowToken(), 0);
                    }

                    // The text frame is rendered to Text_1.png in internal storage, so each new
                    // text sticker overwrites the previous file.
                    File file = new File(getFilesDir(), "Text_1.png");

                    // Enabling the cache and laying textFrame out at its measured size before
                    // getDrawingCache(true) captures the frame as shown; PNG is lossless, so the
                    // quality value 100 has no effect.
                    this.textFrame.setDrawingCacheEnabled(true);
                    this.textFrame.layout(0, 0, this.textFrame.getMeasuredWidth(), this.textFrame.getMeasuredHeight());
                    try {
                        Bitmap b = this.textFrame.getDrawingCache(true);
                        FileOutputStream fos = new FileOutputStream(file);
                        b.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    System.out.println("Robintext_path:" + file.getAbsolutePath());
                    // The file is decoded back into a bitmap; if decoding fails, decodeFile
                    // returns null and addSticker adds nothing.
                    addSticker(BitmapFactory.decodeFile(file.getAbsolutePath()));
                } else {
                    Toast.makeText(activity, "Please Enter Text", Toast.LENGTH_SHORT).show();
                }
                return;
            case R.id.ic_back:
                onBackPressed();
                return;
            case R.id.ic_filter:
                // Opening or closing the filter tool first hides the sticker list, the text layout
                // and the overlay panel, so at most one panel stays open.
                if (this.stickerRecycler.getVisibility() == View.VISIBLE) {
                    EditorUtils.hideView(this.stickerRecycler);
                }
                if (this.textLayout.getVisibility() == View.VISIBLE) {
                    EditorUtils.hideView(this.textLayout);
                }
                if (this.overlayContainer.getVisibility() == View.VISIBLE) {
                    EditorUtils.hideView(this.overlayContainer);
                }
                if (filterContainer.getVisibility() == View.VISIBLE) {
                    EditorUtils.hideView(editFilterLayout);
                    EditorUtils.hideView(this.filterContainer);
                    break;
                } else {
                    dimToolIcons();
                    // The filter panel is shown from a posted ShowFiltersRunnable, so it appears
                    // after this click returns, while the sliders reset and the icon is
                    // highlighted at once.
                    new Handler().post(new ShowFiltersRunnable(this));
                    resetFilterSliders();
                    this.filterIcon.setAlpha(1.0F);
                    return;
                }
            case R.id.ic_overlay:
                if (this.stickerRecycler.getVisibility() == View.VISIBLE) {
                    EditorUtils.hideView(this.stickerRecycler);
                }
                if (this.textLayout.getVisibility() == View.VISIBLE) {
                    EditorUtils.hideView(this.textLayout);
                }
                if (this.filterContainer.getVisibility() == View.VISIBLE) {
                    EditorUtils.hideView(editFilterLayout);
                    EditorUtils.hideView(this.filterContainer);
                }
                if (this.overlayContainer.getVisibility() == View.VISIBLE) {
                    EditorUtils.hideView(this.overlayContainer);
                    break;
                } else {
                    dimToolIcons();
                    EditorUtils.showView(this.overlayContainer);
                    this.overlayIcon.setAlpha(1.0F);
                    return;
                }
            case R.id.ic_save:
                if (currentStickerView != null) {
                    currentStickerView.setInEdit(false);
                }
                try {
                    mainLayout.setDrawingCacheEnabled(true);
                    mainLayout.buildDrawingCache(true);
                    // The bitmap is copied before the cache is turned off, because disabling the
                    // drawing cache releases the cached bitmap. The capture includes the photo and
                    // every sticker inside mainLayout.
                    Bitmap b = Bitmap.createBitmap(mainLayout.getDrawingCache());
                    mainLayout.setDrawingCacheEnabled(false);

                    // The output folder is named after the app_name string at the root of external
                    // storage and is created with any missing parents.
                    File myDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));

                    if (!myDir.exists()) {
                        Log.i("LLLLL_C", "CREATE");
                        myDir.mkdirs();
                    }

                    // The name holds the current time in milliseconds, so saves made in different
                    // milliseconds get different names.
                    String imgName = "IMG_" + System.currentTimeMillis() + ".jpg";
                    File file = new File(myDir.getAbsolutePath() + "/" + imgName);
                    Log.i("path...", "" + file.getAbsolutePath());
                    FileOutputStream fos = new FileOutputStream(file);
                    b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                    // Scanning the saved file adds it to the media store; ScanCompletedListener is
                    // called when the scan finishes.
                    MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, new ScanCompletedListener(this));
                    // A non-cancelable Loading dialog is shown, then handed, with the folder and
                    // file name, to the SaveAdListener set on interstitialAd after the request
                    // built from c.e.b.a.a.c_2.a_2 is passed through interstitialAd.a_5.
                    ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    c.e.b.a.a.c_2 adRequest = new c.e.b.a.a.c_2.a_2().a();
                    interstitialAd.a_5.a(adRequest.a);
                    interstitialAd.a(new SaveAdListener(this, progressDialog, myDir, imgName));

                } catch (Exception e) {
                    // Any failure while capturing, writing or setting up the dialog is only
                    // printed; the user gets no message.
                    e.printStackTrace();
                }
                return;
            case R.id.ic_sticker:
                // The sticker tool dims the icons first and raises its own icon only when it opens
                // the list; the adapter is refreshed on every open.
                dimToolIcons();
                if (textLayout.getVisibility() == View.VISIBLE) {
                    EditorUtils.hideView(textLayout);
                }
                if (filterContainer.getVisibility() == View.VISIBLE) {
                    EditorUtils.hideView(editFilterLayout);
                    EditorUtils.hideView(this.filterContainer);
                }
                if (overlayContainer.getVisibility() == View.VISIBLE) {
                    EditorUtils.hideView(this.overlayContainer);
                }

                // Only VISIBLE and GONE are checked, so an INVISIBLE sticker list is left
                // unchanged.
                if (stickerRecycler.getVisibility() == View.VISIBLE) {
                    EditorUtils.hideView(stickerRecycler);
                } else if (stickerRecycler.getVisibility() == View.GONE) {
                    EditorUtils.showView(stickerRecycler);
                    stickerRecycler.getAdapter().notifyDataSetChanged();
                    stickerIcon.setAlpha(1.0F);
                }
                return;
            case R.id.ic_text:
                if (this.stickerRecycler.getVisibility() == View.VISIBLE) {
                    EditorUtils.hideView(this.stickerRecycler);
                }
                if (this.overlayContainer.getVisibility() == View.VISIBLE) {
                    EditorUtils.hideView(this.overlayContainer);
                }
                if (this.filterContainer.getVisibility() == View.VISIBLE) {
                    EditorUtils.hideView(editFilterLayout);
                    EditorUtils.hideView(this.filterContainer);
                }
                if (this.textLayout.getVisibility() == View.VISIBLE) {
                    EditorUtils.hideView(this.textLayout);
                    break;
                } else if (this.textLayout.getVisibility() == View.GONE) {
                    // A new non-cancelable dialog is built on every open, so back and outside taps
                    // don't close it and only OK or Cancel do; the full-width, wrap-height
                    // attributes are applied after show.
                    dimToolIcons();
                    this.textDialog = new Dialog(activity, R.style.CustomDialog);
                    this.textDialog.setContentView(R.layout.dialog_text);

                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.copyFrom(this.textDialog.getWindow().getAttributes());
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;

                    this.textDialog.setCancelable(false);
                    this.textDialog.show();
                    this.textDialog.getWindow().setAttributes(params);

                    // Edit Text Dialog
                    this.textEditor = (EditText) this.textDialog.findViewById(R.id.editText);
                    this.textEditor.setText(this.textValue);
                    ((Button) this.textDialog.findViewById(R.id.btn_ok)).setOnClickListener(this);
                    ((Button) this.textDialog.findViewById(R.id.btn_cancel)).setOnClickListener(this);

                    this.textIcon.setAlpha(1.0F);
                    return;
                } else {
                    return;
                }
            // Cancel closes the dialog, leaves textValue and the preview as they were, and then
            // dims the icons through the break.
            case R.id.btn_cancel:
                if (this.textDialog != null) {
                    try {
                        this.textDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                this.textDialog.dismiss();
                break;
            case R.id.btn_ok:
                if (this.textDialog != null) {
                    try {
                        this.textDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                this.textDialog.dismiss();
                // The check uses the untrimmed length, so text made only of spaces passes, becomes
                // an empty preview after trim, and the Done button then shows the toast.
                if (this.textEditor.getText().toString().length() != 0) {

                    if (this.textLayout.getVisibility() == View.GONE) {
                        EditorUtils.showView(this.textLayout);
                    }
                    this.textDialog.dismiss();
                    this.textValue = this.textEditor.getText().toString().trim();
                    this.textPreview.setText(this.textValue);
                }
                return;
            case R.id.relative_main:
                // A tap on the canvas closes only the first open panel, in the order sticker list,
                // text layout, overlay, filter. Closing the sticker list returns without dimming,
                // the other three dim through the break, and with no panel open nothing changes.
                if (this.stickerRecycler.getVisibility() == View.VISIBLE) {
                    EditorUtils.hideView(this.stickerRecycler);
                    return;
                } else if (this.textLayout.getVisibility() == View.VISIBLE) {
                    EditorUtils.hideView(this.textLayout);
                } else if (this.overlayContainer.getVisibility() == View.VISIBLE) {
                    EditorUtils.hideView(this.overlayContainer);
                } else if (this.filterContainer.getVisibility() == View.VISIBLE) {
                    EditorUtils.hideView(editFilterLayout);
                    EditorUtils.hideView(this.filterContainer);
                } else {
                    return;
                }
                break;
            default:
                return;

        }
        dimToolIcons();
    }

    /**
     * Builds the picker dialog step by step: the starting colors, the wheel and its listeners,
     * then optional sliders, a text field and a preview row, each added only when its flag on
     * colorPicker is set; finally the dialog is created and shown.
     */
    public final void showColorPicker() {
        c.d.a.a.c_2 colorPicker = new c.d.a.a.c_2(this);
        colorPicker.a.setTitle("Choose Color");
        // The first entry of colorPicker.n is set to colorPrimary, so the picker opens on that
        // color.
        int color = getResources().getColor(R.color.colorPrimary);
        colorPicker.n[0] = color;
        colorPicker.c_4.setRenderer(C.a(e_2.a_2.FLOWER));
        colorPicker.c_4.setDensity(12);
        // ColorPickListener gets live picks from the wheel, while ColorOkListener is wrapped in
        // c.d.a.a.b_2 together with colorPicker for the OK button, and ColorCancelListener handles
        // cancel.
        colorPicker.c_4.a(new ColorPickListener(this));
        colorPicker.a.setPositiveButton("ok", new c.d.a.a.b_2(colorPicker, new ColorOkListener(this)));
        colorPicker.a.setNegativeButton("cancel", new ColorCancelListener(this));
        Context context = colorPicker.a.getContext();
        // The wheel gets the color array and colorPicker.b of that array before any optional part
        // is added.
        colorPicker.c_4.a(colorPicker.n, colorPicker.b(colorPicker.n));
        // Optional picker parts: lightness slider, alpha slider, hex edit field and color preview
        if (colorPicker.h_3) {
            // When h_3 is set, a c.d.a.c.c_2 slider is added at full width, with a height from
            // c.d.a.a.c_2.a on default_slider_height, linked to the wheel and started at
            // colorPicker.a of the colors.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    c.d.a.a.c_2.a(context, h.default_slider_height));
            colorPicker.d = new c.d.a.c.c_2(context);
            colorPicker.d.setLayoutParams(params);
            colorPicker.b.addView(colorPicker.d);
            colorPicker.c_4.setLightnessSlider(colorPicker.d);
            colorPicker.d.setColor(colorPicker.a(colorPicker.n));
        }
        // When i is set, a c.d.a.c.b_2 slider is added the same way and linked to the wheel
        // through setAlphaSlider.
        if (colorPicker.i) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    c.d.a.a.c_2.a(context, h.default_slider_height));
            colorPicker.e = new c.d.a.c.b_2(context);
            colorPicker.e.setLayoutParams(params);
            colorPicker.b.addView(colorPicker.e);
            colorPicker.c_4.setAlphaSlider(colorPicker.e);
            colorPicker.e.setColor(colorPicker.a(colorPicker.n));
        }
        // When j is set, an inflated picker_edit field is added hidden and single-line, then
        // filled from C.a with the current color and the i flag, and linked to the wheel.
        if (colorPicker.j) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            colorPicker.f = (EditText) View.inflate(context, j.picker_edit, null);
            colorPicker.f.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            colorPicker.f.setSingleLine();
            colorPicker.f.setVisibility(View.GONE);
            // The length limit depends on i: 9 characters when it is set, otherwise 7; this
            // setFilters call replaces the earlier filter array.
            int maxLength = colorPicker.i ? 9 : 7;
            colorPicker.f.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            colorPicker.b.addView(colorPicker.f, params);
            colorPicker.f.setText(C.a(colorPicker.a(colorPicker.n), colorPicker.i));
            colorPicker.c_4.setColorEdit(colorPicker.f);
        }
        // When k is set, a color_preview row is added, filled, made visible and then passed to the
        // wheel with colorPicker.b of the colors.
        if (colorPicker.k) {
            colorPicker.g = (LinearLayout) View.inflate(context, j.color_preview, null);
            colorPicker.g.setVisibility(View.GONE);
            colorPicker.b.addView(colorPicker.g);
            if (colorPicker.n.length != 0) {
                // Adds one color_selector swatch per color, stopping at the array end, at
                // colorPicker.l entries, or at the first null entry, whichever comes first.
                for (int index = 0; index < colorPicker.n.length && index < colorPicker.l
                        && colorPicker.n[index] != null; index++) {
                    LinearLayout colorLayout = (LinearLayout) View.inflate(context, j.color_selector, null);
                    ((ImageView) colorLayout.findViewById(i.image_preview))
                            .setImageDrawable(new ColorDrawable(colorPicker.n[index]));
                    colorPicker.g.addView(colorLayout);
                }
            } else {
                ((ImageView) View.inflate(context, j.color_selector, null)).setImageDrawable(new ColorDrawable(Color.WHITE));
            }
            colorPicker.g.setVisibility(View.VISIBLE);
            colorPicker.c_4.a(colorPicker.g, colorPicker.b(colorPicker.n));
        }
        colorPicker.a.create().show();
    }

    @Override
    public void onBackPressed() {
        ViewGroup menu;
        // Back closes only the first open panel, in the order sticker list, text layout, overlay,
        // filter (hiding the edit sub-layout with it), and then dims the icons;
        // super.onBackPressed is not called here.
        if (this.stickerRecycler.getVisibility() == View.VISIBLE) {
            menu = this.stickerRecycler;
            EditorUtils.hideView(menu);
        } else if (this.textLayout.getVisibility() == View.VISIBLE) {
            menu = this.textLayout;
            EditorUtils.hideView(menu);
        } else if (this.overlayContainer.getVisibility() == View.VISIBLE) {
            menu = this.overlayContainer;
            EditorUtils.hideView(menu);
        } else if (this.filterContainer.getVisibility() == View.VISIBLE) {
            if (editFilterLayout.getVisibility() == View.VISIBLE) {
                EditorUtils.hideView(editFilterLayout);
            }
            EditorUtils.hideView(this.filterContainer);
        } else {
            // With no panel open, a non-cancelable Loading dialog is shown and handed to the
            // BackAdListener set on interstitialAd after the ad request is passed through
            // interstitialAd.a_5; this method does not finish the activity itself.
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            c.e.b.a.a.c_2 adRequest = new c.e.b.a.a.c_2.a_2().a();
            interstitialAd.a_5.a(adRequest.a);
            interstitialAd.a(new BackAdListener(this, progressDialog));
            return;
        }
        dimToolIcons();
    }

    public void applyOverlay(int position) {
        overlayMatrix.reset();
        Bitmap canvasBitmap = null;
        Bitmap filterBitmap = EditorUtils.selectedBitmap;
        Bitmap overlay;
        try {
            // Position 0 decodes R.drawable.ol; other positions use the resource stored at that
            // index of overlayResIds.
            if (position == 0) {
                overlay = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ol);
            } else {
                overlay = BitmapFactory.decodeResource(activity.getResources(), this.overlayResIds.get(position));
            }
            // getConfig can return null for some bitmap formats, so ARGB_8888 is used in that
            // case.
            Bitmap.Config config = filterBitmap.getConfig();
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }
            canvasBitmap = Bitmap.createBitmap(filterBitmap.getWidth(), filterBitmap.getHeight(), config);
            try {
                Canvas canvas = new Canvas(canvasBitmap);
                canvas.drawBitmap(filterBitmap, 0.0F, 0.0F, null);
                Paint p = new Paint();
                p.setXfermode(new PorterDuffXfermode(overlayMode));
                // Example: a 1200x900 photo has the longer width, so the scale is 1200 / 300 = 4.0
                // and a 300x300 overlay becomes 1200x1200, covering the whole image.
                if (filterBitmap.getHeight() > filterBitmap.getWidth()) {
                    // The scale factor is the longer side over 300, the overlay's size, so the
                    // overlay drawn from the top-left corner covers the whole photo.
                    overlayMatrix.postScale(filterBitmap.getHeight() / 300f, filterBitmap.getHeight() / 300f);
                } else {
                    overlayMatrix.postScale(filterBitmap.getWidth() / 300f, filterBitmap.getWidth() / 300f);
                }
                canvas.drawBitmap(overlay, overlayMatrix, p);
            } catch (Exception e) {
                // The image set inside either catch block is replaced by the final step below.
                e.printStackTrace();
                if (canvasBitmap == null) {
                    this.mainImage.setImageBitmap(EditorUtils.selectedBitmap);
                } else {
                    this.mainImage.setImageBitmap(canvasBitmap);
                }
            }
        } catch (Exception e) {
            // A failure in decoding or createBitmap lands here.
            e.printStackTrace();
            this.mainImage.setImageBitmap(null);
        }
        // The canvas bitmap, complete or partly drawn, is shown whenever it was created; otherwise
        // the unmodified selected photo is shown.
        if (canvasBitmap == null) {
            this.mainImage.setImageBitmap(EditorUtils.selectedBitmap);
        } else {
            this.mainImage.setImageBitmap(canvasBitmap);
        }
    }

    /**
     * Maps 1 to SCREEN, 2 to MULTIPLY, 3 to DARKEN, 4 to LIGHTEN and 5 to ADD; 0, negatives and
     * anything above 5 give OVERLAY.
     */
    public final PorterDuff.Mode getOverlayMode(int position) {
        switch (position) {
            case 1:
                return PorterDuff.Mode.SCREEN;
            case 2:
                return PorterDuff.Mode.MULTIPLY;
            case 3:
                return PorterDuff.Mode.DARKEN;
            case 4:
                return PorterDuff.Mode.LIGHTEN;
            case 5:
                return PorterDuff.Mode.ADD;
            default:
                return PorterDuff.Mode.OVERLAY;
        }
    }

    /**
     * Progress is set before each maximum: brightness 100 of 200, contrast 0 of 20, saturation 10
     * of 30. These neutral positions convert to offset 0 and factors 1.0 in onProgressChanged, and
     * the listeners are attached afterwards.
     */
    public void resetFilterSliders() {
        this.brightnessSeekBar.setProgress(100);
        this.brightnessSeekBar.setMax(200);
        this.contrastSeekBar.setProgress(0);
        this.contrastSeekBar.setMax(20);
        this.saturationSeekBar.setProgress(10);
        this.saturationSeekBar.setMax(30);

        this.saturationSeekBar.setOnSeekBarChangeListener(this);
        this.contrastSeekBar.setOnSeekBarChangeListener(this);
        this.brightnessSeekBar.setOnSeekBarChangeListener(this);

        // The edit-filter sub-layout opens only when EditorUtils.selectedFilter is above 0;
        // onStopTrackingTouch sets it to -1.
        if (EditorUtils.selectedFilter > 0) {
            if (editFilterLayout.getVisibility() == View.GONE) {
                EditorUtils.showView(editFilterLayout);
            }
        }

    }

    /**
     * Puts all four tool icons at half opacity; callers set the active tool's icon back to 1.0
     * afterwards.
     */
    public final void dimToolIcons() {
        this.filterIcon.setAlpha(0.5F);
        this.overlayIcon.setAlpha(0.5F);
        this.stickerIcon.setAlpha(0.5F);
        this.textIcon.setAlpha(0.5F);
    }

    /**
     * Restores the stored values and slider positions to neutral but leaves editedBitmap and the
     * shown image unchanged.
     */
    public void resetFilterValues() {
        this.brightnessValue = 0;
        this.saturationValue = 1.0F;
        this.contrastValue = 1.0F;
        this.brightnessSeekBar.setProgress(100);
        this.contrastSeekBar.setProgress(0);
        this.saturationSeekBar.setProgress(10);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean isDragging) {
        // Each slider has its own branch. Brightness is handed on to adjustController; contrast
        // and saturation preview a filtered copy of editedBitmap without storing it.
        if (adjustController != null) {
            if (seekBar.getId() == R.id.seekbar_brightness) {
                // Progress 0 to 200 becomes -100 to 100; the middle position 100 gives 0.
                adjustController.onBrightnessChanged(progress - 100);
            }

            if (seekBar.getId() == R.id.seekbar_contrast) {
                // Progress 0 to 20 plus 10, times 0.1, gives 1.0 to 3.0; for example, progress 5
                // gives 15 times 0.1 = 1.5.
                progress += 10;
                float finalValue = progress * 0.1f;
                AdjustmentHandler handler = (AdjustmentHandler) adjustController;
                handler.activity.contrastValue = finalValue;
                List<c.j.a.b.b_2> subFilters = new ArrayList<>();
                subFilters.add(new c.j.a.b.a.c_2(finalValue));
                ImageView imageView = getMainImageView(handler.activity);
                // The preview starts from editedBitmap, which already holds the last committed
                // values, so the new contrast is shown on top of them.
                Bitmap bitmap = getEditedBitmap(handler.activity).copy(Bitmap.Config.ARGB_8888, true);
                if (bitmap != null) {
                    for (c.j.a.b.b_2 subFilter : subFilters) {
                        try {
                            // After an OutOfMemoryError, System.gc is called and the filter is
                            // tried once more; if that also fails, bitmap stays unfiltered and is
                            // still shown.
                            bitmap = subFilter.a(bitmap);
                        } catch (OutOfMemoryError e) {
                            // Retry once after freeing memory
                            System.gc();
                            try {
                                bitmap = subFilter.a(bitmap);
                            } catch (OutOfMemoryError ignored) {
                            }
                        }
                    }
                }
                // Only the view changes; editedBitmap stays as it was until the drag ends.
                imageView.setImageBitmap(bitmap);
                Log.e("onContrastChanged", "LLLLLLLLLL");
            }
            if (seekBar.getId() == R.id.seekbar_saturation) {
                // Progress 0 to 30 times 0.1 gives 0.0 to 3.0; the start position 10 gives 1.0.
                float finalValue = progress * 0.1f;
                AdjustmentHandler handler = (AdjustmentHandler) adjustController;
                handler.activity.saturationValue = finalValue;
                List<c.j.a.b.b_2> subFilters = new ArrayList<>();
                subFilters.add(new c.j.a.b.a.d_2(finalValue));
                ImageView imageView = getMainImageView(handler.activity);
                Bitmap bitmap = getEditedBitmap(handler.activity).copy(Bitmap.Config.ARGB_8888, true);
                if (bitmap != null) {
                    for (c.j.a.b.b_2 subFilter : subFilters) {
                        try {
                            bitmap = subFilter.a(bitmap);
                        } catch (OutOfMemoryError e) {
                            System.gc();
                            try {
                                bitmap = subFilter.a(bitmap);
                            } catch (OutOfMemoryError ignored) {
                            }
                        }
                    }
                }
                imageView.setImageBitmap(bitmap);
                Log.e("onSaturationChanged", "LLLLLLLLLL");
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (adjustController != null) {
            // Tells the controller that a slider drag has begun, before any progress change
            // arrives.
            adjustController.onEditStarted();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (adjustController != null) {
            AdjustmentHandler handler = (AdjustmentHandler) adjustController;
            // When the drag ends, the committed result is rebuilt from the untouched sourceBitmap
            // with all three stored values in a fixed order, so repeated drags never stack on each
            // other.
            Bitmap bitmap = getSourceBitmap(handler.activity).copy(Bitmap.Config.ARGB_8888, true);
            // The order is contrast, then brightness, then saturation, each using the stored
            // activity value, so whichever slider was dragged, all three are applied to a fresh
            // copy.
            List<c.j.a.b.b_2> subFilters = new ArrayList<>();
            subFilters.add(new c.j.a.b.a.c_2(handler.activity.contrastValue));
            subFilters.add(new c.j.a.b.a.a_2(handler.activity.brightnessValue));
            subFilters.add(new c.j.a.b.a.d_2(handler.activity.saturationValue));
            if (bitmap != null) {
                for (c.j.a.b.b_2 subFilter : subFilters) {
                    try {
                        bitmap = subFilter.a(bitmap);
                    } catch (OutOfMemoryError e) {
                        System.gc();
                        try {
                            bitmap = subFilter.a(bitmap);
                        } catch (OutOfMemoryError ignored) {
                        }
                    }
                }
            }
            // The rebuilt bitmap becomes the base for the next preview; it is stored but not set
            // on mainImage here.
            setEditedBitmap(handler.activity, bitmap);
            // Setting selectedFilter to -1 marks that no filter preset is selected, and the filter
            // list is redrawn to match.
            EditorUtils.selectedFilter = -1;
            getFilterRecycler(handler.activity).getAdapter().notifyDataSetChanged();
        }
    }
}
