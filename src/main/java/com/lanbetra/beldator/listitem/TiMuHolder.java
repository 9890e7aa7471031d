/*
 * Binds a question row (bindTiMu) or an answer row (bindHuiDa) to the same cached views; findViews
 * must run first. Both bind paths share showImages, which builds up to three thumbnails. Each
 * thumbnail opens ImageClickListener, and the tape label gets PlayTapeListener or
 * PlayHuiDaTapeListener. The two paths hide or show different views, so the visibility of a view
 * depends on which bind ran last on a reused holder.
 */
package com.lanbetra.beldator.listitem;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbetra.beldator.mode.TiMuMode;
import com.lanbetra.beldator.mode.Ti_HuiDa_Mode;
import com.ixranor.adapter.BaseItemHolder;
import com.ixranor.mode.MSCImgUrl;
import com.ixranor.tool.AppUtil;
import com.ixranor.tool.MSCActivity;
import com.ixranor.tool.MSCApplication;
import com.telderex.yanseserver.R;

public class TiMuHolder extends BaseItemHolder {
    public TextView nameView;
    public TextView timeView;
    public Button actionButton;
    public Button cateButton;
    public ImageView sexIcon;
    public TextView answerCountView;
    public TextView imageCountView;
    public Button courseButton;
    TextView tapeView;
    public TextView coinView;
    public TextView schoolView;
    public TextView contentView;
    ImageView titleImage;
    ImageView jiedaIcon;
    ImageView cainaIcon;
    TextView praiseView;
    ImageView praiseIcon;
    public LinearLayout imageLayout;

    public TiMuHolder(MSCActivity activity) {
        super(activity);
    }

    /**
     * Rebuilds the thumbnail strip from scratch each time, so a reused holder never keeps old
     * images. urls must be non-null; an empty array hides the strip and clears the count.
     */
    private void showImages(String[] urls) {
        if (urls.length > 0) {
            this.imageLayout.removeAllViews();
            // Caps the thumbnails at three. With 5 URLs, three are drawn and the count still reads
            // " 5张".
            int shown = urls.length;
            if (shown > 3)
                shown = 3;
            for (int j = 0; j < shown; j++) {
                ImageView imageView = new ImageView(this.hostActivity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each thumbnail is a square a quarter of the window width. For a window 1080 wide
                // that is 270 px, with 67 px spacers, since 270 / 4 is rounded down by integer
                // division.
                int size = MSCApplication.windowWidth / 4;
                this.imageLoader.display(imageView, urls[j]);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                this.imageLayout.addView(imageView);
                if (j != 3) {
                    View spacer = new View(this.hostActivity);
                    spacer.setLayoutParams(new LinearLayout.LayoutParams(size / 4, size / 4));
                    this.imageLayout.addView(spacer);
                }
                // Passes the full array and this thumbnail's position, so the viewer can show
                // images past the third.
                imageView.setOnClickListener(new ImageClickListener(this, urls, j));
            }
            this.imageLayout.setVisibility(View.VISIBLE);
            this.imageCountView.setText(" " + urls.length + "张");
            return;
        }
        this.imageCountView.setText("");
        this.imageLayout.setVisibility(View.GONE);
    }

    /**
     * Looks up every child view this holder uses; the bind methods dereference these fields
     * without null checks.
     */
    public void findViews(View view) {
        this.nameView = ((TextView) view.findViewById(R.id.ind_ti_name));
        this.schoolView = ((TextView) view.findViewById(R.id.ind_ti_shenfen));
        this.coinView = ((TextView) view.findViewById(R.id.ind_ti_jinqian));
        this.answerCountView = ((TextView) view.findViewById(R.id.ind_ti_huidalengs));
        this.courseButton = ((Button) view.findViewById(R.id.ind_ti_kemu));
        this.cateButton = ((Button) view.findViewById(R.id.ind_ti_kexing));
        this.contentView = ((TextView) view.findViewById(R.id.ind_ti_info));
        this.timeView = ((TextView) view.findViewById(R.id.ind_ti_time));
        this.imageCountView = ((TextView) view.findViewById(R.id.ind_ti_imgslengs));
        this.imageLayout = ((LinearLayout) view.findViewById(R.id.ind_ti_imglayout));
        this.titleImage = ((ImageView) view.findViewById(R.id.ind_ti_titleimg));
        this.sexIcon = ((ImageView) view.findViewById(R.id.ind_ti_sex));
        this.praiseView = ((TextView) view.findViewById(R.id.ind_ti_dianzan));
        this.tapeView = ((TextView) view.findViewById(R.id.ind_ti_shengyin));
        this.jiedaIcon = ((ImageView) view.findViewById(R.id.ind_yijieda_img));
        this.cainaIcon = ((ImageView) view.findViewById(R.id.ind_yicaina_img));
        this.praiseIcon = ((ImageView) view.findViewById(R.id.ind_ti_dianzanimg));
    }

    public void bindTiMu(final TiMuMode mode) {
        // getTape() must be non-null; an empty string hides the tape label, and any other value
        // makes it a play button.
        if (mode.getTape().isEmpty()) {
            this.tapeView.setVisibility(View.GONE);
        } else {
            this.tapeView.setVisibility(View.VISIBLE);
            this.tapeView.setText("点击播放 ");
            this.tapeView.setOnClickListener(new PlayTapeListener(this, mode));
        }
        // INVISIBLE, not GONE, keeps the badge's space in the layout, so rows line up whether or
        // not it is shown.
        if (mode.isjieda)
            this.jiedaIcon.setVisibility(View.VISIBLE);
        else
            this.jiedaIcon.setVisibility(View.INVISIBLE);
        if (mode.iscaina)
            this.cainaIcon.setVisibility(View.VISIBLE);
        else
            this.cainaIcon.setVisibility(View.INVISIBLE);
        // Question rows never show praise, so both the count and its icon are removed from the
        // layout.
        this.praiseView.setVisibility(View.GONE);
        this.praiseIcon.setVisibility(View.GONE);
        this.nameView.setText(mode.getRealname());
        this.schoolView.setText(mode.getSchool() + "-" + mode.getProfessional());
        this.coinView.setText(mode.getCoin());
        this.answerCountView.setText(mode.getAnswerNum());
        this.courseButton.setText(mode.getCourse());
        this.cateButton.setText(mode.getCate());
        this.contentView.setText(mode.getContent());
        // The raw addtime is logged before parsing, so a value that fails to parse is visible in
        // the log. The Long constructor throws NumberFormatException for a non-numeric string.
        AppUtil.debugLog(mode.getAddtime());
        long timeInSeconds = new Long(mode.getAddtime()).longValue();
        this.timeView.setText(AppUtil.formatRelativeTime(timeInSeconds));
        showImages(mode.getPic());
        this.imageLoader.display(this.titleImage, new MSCImgUrl(mode.getImg()));
        // Only "1" (case ignored) selects the male icon; any other value, including an empty
        // string, shows the female icon.
        if (mode.getSex().equalsIgnoreCase("1"))
            this.sexIcon.setImageResource(R.drawable.man);
        else
            this.sexIcon.setImageResource(R.drawable.woman);
    }

    /**
     * Binds an answer row. It reuses the question layout but hides the school, coin, answer-count
     * and both category buttons. The jieda badge is always hidden, and the model's isjieda flag
     * drives the caina badge.
     */
    public void bindHuiDa(final Ti_HuiDa_Mode mode) {
        if (mode.isjieda)
            this.cainaIcon.setVisibility(View.VISIBLE);
        else
            this.cainaIcon.setVisibility(View.INVISIBLE);
        this.jiedaIcon.setVisibility(View.INVISIBLE);
        this.nameView.setText(mode.getRealname());
        this.schoolView.setVisibility(View.GONE);
        this.coinView.setVisibility(View.GONE);
        this.answerCountView.setVisibility(View.GONE);
        this.courseButton.setVisibility(View.GONE);
        this.cateButton.setVisibility(View.GONE);
        // Same tape rule as for questions, but playback goes through PlayHuiDaTapeListener, which
        // prepares audio on the click thread and not on a new one.
        if (mode.getTape().isEmpty()) {
            this.tapeView.setVisibility(View.GONE);
        } else {
            this.tapeView.setVisibility(View.VISIBLE);
            this.tapeView.setText("点击播放 ");
            this.tapeView.setOnClickListener(new PlayHuiDaTapeListener(this, mode));
        }
        this.contentView.setText(mode.getContent());
        // addtime must be a numeric string here too; unlike bindTiMu it is not logged first.
        long timeInSeconds = new Long(mode.getAddtime()).longValue();
        this.timeView.setText(AppUtil.formatRelativeTime(timeInSeconds));
        showImages(mode.getPic());
        this.imageLoader.display(this.titleImage, new MSCImgUrl(mode.getImg()));
        if (mode.getSex().equalsIgnoreCase("1"))
            this.sexIcon.setImageResource(R.drawable.man);
        else
            this.sexIcon.setImageResource(R.drawable.woman);
        // Only the praise count text is set; this method leaves praiseView and praiseIcon
        // visibility as they were.
        this.praiseView.setText(String.valueOf(mode.getPraise()));
    }
}
