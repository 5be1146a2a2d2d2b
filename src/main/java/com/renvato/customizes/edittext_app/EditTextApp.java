/*
 * Inflates edit_text_app into itself, reads its XML attributes once, and picks one of two content
 * views from the editable flag. getContent and setContent go to whichever view that flag selects,
 * and setContent and isEmpty both drive the error line under the field. A click listener is placed
 * on the whole view and on the read-only text.
 */
package com.renvato.customizes.edittext_app;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvelio.customview.edittext.ExtEditText;
import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

/**
 * Input field with optional icons and an error line under it. An editable field types into
 * etContent; a read-only one (etaEditable false, e.g. a picker) shows its value in tvContent.
 */
public class EditTextApp extends LinearLayout {
    @BindView(R.id.llView)
    LinearLayout llView;
    @BindView(R.id.ivIconLeft)
    ImageView ivIconLeft;
    @BindView(R.id.tvContent)
    ExtTextView tvContent;
    @BindView(R.id.etContent)
    ExtEditText etContent;
    @BindView(R.id.ivIconRight)
    ImageView ivIconRight;
    @BindView(R.id.tvError)
    ExtTextView tvError;

    /**
     * Set only in initView from etaEditable and never changed afterwards, so the mode is fixed
     * when the view is built.
     */
    private boolean editable = true;

    public EditTextApp(Context context) {
        super(context);
        initView(context, null);
    }

    public EditTextApp(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EditTextApp(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        setOrientation(VERTICAL);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.edit_text_app, this));
        // With null attrs (created from code) every read returns its default: editable, no hint,
        // TYPE_CLASS_TEXT and no icons.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditTextApp);
        editable = a.getBoolean(R.styleable.EditTextApp_etaEditable, true);
        etContent.setHint(a.getString(R.styleable.EditTextApp_android_hint));
        // The hint goes to both views so either mode shows it.
        tvContent.setHint(a.getString(R.styleable.EditTextApp_android_hint));
        etContent.setInputType(a.getInt(R.styleable.EditTextApp_android_inputType, InputType.TYPE_CLASS_TEXT));
        showIcon(ivIconLeft, a.getResourceId(R.styleable.EditTextApp_etaIconLeft, 0));
        showIcon(ivIconRight, a.getResourceId(R.styleable.EditTextApp_etaIconRight, 0));
        // Recycled only after the last read; the TypedArray must not be used after this.
        a.recycle();
        etContent.setVisibility(editable ? VISIBLE : GONE);
        tvContent.setVisibility(editable ? GONE : VISIBLE);
    }

    private static void showIcon(ImageView icon, int drawable) {
        // A resource of 0 means no icon, so the image is left unset and the view hidden.
        if (drawable != 0) icon.setImageResource(drawable);
        icon.setVisibility(drawable != 0 ? VISIBLE : GONE);
    }

    public String getContent() {
        // A null text is returned as "" so callers can trim it safely.
        CharSequence text = editable ? etContent.getText() : tvContent.getText();
        return text == null ? "" : text.toString();
    }

    public void setContent(String content) {
        setContent(content, false);
    }

    /**
     * cursorAtEnd puts the cursor after the text, for editing it further.
     */
    public void setContent(String content, boolean cursorAtEnd) {
        if (editable) {
            etContent.setText(content);
            // Example: "abc" with cursorAtEnd puts the cursor at 3; a null content skips the
            // selection.
            if (cursorAtEnd && content != null) etContent.setSelection(content.length());
        } else {
            tvContent.setText(content);
        }
        // Any new content clears a shown error.
        showError(null);
    }

    /**
     * True when the field is blank; the error line then says the field is required.
     */
    public boolean isEmpty(Activity activity) {
        // Trimmed first, so "   " counts as empty and shows the required message.
        boolean empty = TextUtils.isEmpty(getContent().trim());
        showError(empty ? activity.getString(R.string.account_field_required) : null);
        return empty;
    }

    /**
     * Shows the message in the error line, or hides the line for null.
     */
    public void showError(@Nullable String error) {
        tvError.setText(error);
        tvError.setVisibility(error == null ? GONE : VISIBLE);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        // The same listener also goes on tvContent, since that view takes the taps in read-only
        // mode.
        super.setOnClickListener(listener);
        // A read-only field is tapped on its text.
        tvContent.setOnClickListener(listener);
    }
}
