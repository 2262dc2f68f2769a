/*
 * A search box. It reads icon, hint and colour attributes, inflates view_search_item into itself,
 * and binds its left icon, text field and clear button. A TextWatcher forwards each edit to an
 * optional OnSearchInputListener and shows the clear button only while there is text. Losing focus
 * hides the button, and tapping it empties the field, which fires the watcher again.
 */
package net.pellara.pm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundRelativeLayout;

import net.pellara.pm.R;

/**
 * Description : 搜索框
 */

public class SearchItemView extends RoundRelativeLayout {

    @BindView(R.id.iv_left_icon)
    ImageView ivLeftIcon;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    private int leftIconId;
    private int clearIconId;
    private String hintContent;
    private int hintColor;
    private int textColor;
    private OnSearchInputListener searchListener;

    public interface OnSearchInputListener {

        void onSearchInput(Editable editable);
    }

    public SearchItemView(Context context) {
        this(context, null);
    }

    public SearchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SearchItemView);
        // Integer.MAX_VALUE means no left icon and hides it; the clear icon instead defaults to
        // R.drawable.icon_clear.
        leftIconId = array.getResourceId(3, Integer.MAX_VALUE);
        clearIconId = array.getResourceId(2, R.drawable.icon_clear);
        hintContent = array.getString(1);
        hintColor = array.getColor(0,
                ContextCompat.getColor(context, R.color.color_666666));
        textColor = array.getColor(4,
                ContextCompat.getColor(context, R.color.color_333333));
        array.recycle();

        initViews();
    }

    private void initViews() {
        // inflate with this as root returns this, so binding it finds the children just attached;
        // the setters below need those fields non-null.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.view_search_item, this));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Also runs for programmatic changes, including clearSearchText, so the listener sees
            // an empty Editable after a clear.
            @Override public void afterTextChanged(Editable s) {
                if (searchListener != null) {
                    searchListener.onSearchInput(s);
                }
                updateClearIcon(s.toString());
            }
        });
        etSearch.setOnFocusChangeListener((v, hasFocus) -> handleFocusChange(v, hasFocus));
        ivClear.setOnClickListener(v -> clearSearchText(v));

        setmLeftIconId(leftIconId);
        setmClearIconId(clearIconId);
        setmHintColor(hintColor);
        setmHintContent(hintContent);
        setmTextColor(textColor);
    }

    private void clearSearchText(View v) {
        etSearch.setText("");
    }

    private void handleFocusChange(View v, boolean hasFocus) {
        // Regaining focus shows the clear button again only if text remains.
        if (hasFocus) {
            updateClearIcon(etSearch.getText().toString());
        } else {
            ivClear.setVisibility(GONE);
        }
    }

    private void updateClearIcon(String content) {
        ivClear.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
    }

    /**
     * Returns the bound field itself, so callers can add their own listeners; it is null after the
     * binding is unbound.
     */
    public EditText getEditText() {
        return etSearch;
    }

    public String getInputTxt() {
        // Trimmed, so input made only of spaces gives an empty string.
        return etSearch.getText().toString().trim();
    }

    public int getmClearIconId() {
        return clearIconId;
    }

    public int getmHintColor() {
        return hintColor;
    }

    public String getmHintContent() {
        return hintContent;
    }

    public int getmLeftIconId() {
        return leftIconId;
    }

    public int getmTextColor() {
        return textColor;
    }

    /**
     * Replaces any earlier listener; null stops notifications, since afterTextChanged checks for
     * it.
     */
    public void setOnSearchItemClickListener(OnSearchInputListener listener) {
        this.searchListener = listener;
    }

    /**
     * Integer.MAX_VALUE keeps the layout's current clear image rather than setting one.
     */
    public void setmClearIconId(int clearIconId) {
        if (Integer.MAX_VALUE != clearIconId) {
            ivClear.setImageResource(clearIconId);
        }
    }

    public void setmHintColor(int hintColor) {
        this.hintColor = hintColor;
        etSearch.setHintTextColor(hintColor);
    }

    public void setmHintContent(String hintContent) {
        this.hintContent = hintContent;
        etSearch.setHint(hintContent);
    }

    /**
     * Also makes the icon visible, so a real id restores an icon that the sentinel had hidden.
     */
    public void setmLeftIconId(int leftIconId) {
        this.leftIconId = leftIconId;
        if (Integer.MAX_VALUE != leftIconId) {
            ivLeftIcon.setImageResource(leftIconId);
            ivLeftIcon.setVisibility(VISIBLE);
        } else {
            ivLeftIcon.setVisibility(GONE);
        }
    }

    public void setmTextColor(int textColor) {
        this.textColor = textColor;
        etSearch.setTextColor(textColor);
    }

}
