/*
 * Search toolbar that turns typing, the keyboard search action and button taps into callbacks.
 * After each edit, afterTextChanged passes the whole text as a String to the EditTextListener. The
 * IME search action calls onSearchAction. Filter and search taps go through onClick, where a
 * filter tap first toggles the indicator. The clear button only empties the field, which in turn
 * fires the text-change callback.
 */
package com.mivolio.lbz.ui.holder.toolbar;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivolio.lbz.R;
import com.mivolio.lbz.ui.holder.base.BaseToolBarHolder;

/**
 * 查询的Toolbar
 */
public class SearchToolbarHolder extends BaseToolBarHolder implements TextWatcher, TextView.OnEditorActionListener {


    /**
     * 按钮
     * clear：清除
     * search：查询
     * filter：筛选
     */
    private ImageButton ibtn_clear, ibtn_search, ibtn_filter;

    /**
     * 筛选条件的指示符
     */
    private ImageView iv_indicator;

    /**
     * 输入框
     */
    private EditText et_search_content;

    @Override
    protected void initView() {
        ibtn_filter = findById(R.id.ibtn_filter);
        ibtn_search = findById(R.id.ibtn_search);
        ibtn_clear = findById(R.id.ibtn_clear);
        iv_indicator = findById(R.id.iv_indicator);
        et_search_content = findById(R.id.et_search_content);
        // These are attached during the base constructor, while mEditTextListener is still null.
        // Edits are therefore ignored until setTextChangeListener is called.
        et_search_content.addTextChangedListener(this);
        et_search_content.setOnEditorActionListener(this);
        ibtn_search.setOnClickListener(this);
        ibtn_filter.setOnClickListener(this);
        ibtn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search_content.setText("");
            }
        });
    }

    private EditTextListener mEditTextListener;

    public void setTextChangeListener(EditTextListener textChangeListener) {
        mEditTextListener = textChangeListener;
    }

    public SearchToolbarHolder(Activity mAct, Toolbar mToolbar) {
        super(mAct, mToolbar);
    }

    @Override
    public void onClick(View v) {
        // A filter tap flips the indicator between VISIBLE and INVISIBLE and stores the resulting
        // constant as the button's tag. For example, tapping while the indicator is hidden stores
        // View.VISIBLE.
        if (R.id.ibtn_filter == v.getId()) {
            if (iv_indicator.getVisibility() == View.VISIBLE) {
                iv_indicator.setVisibility(View.INVISIBLE);
            } else {
                iv_indicator.setVisibility(View.VISIBLE);
            }
            ibtn_filter.setTag(iv_indicator.getVisibility());
        }
        //交给父类处理
        super.onClick(v);
    }

    /**
     * 把筛选条件的指示隐藏
     */
    public void hideIndicator() {
        // The filter button's tag is left as it was, so it may still hold VISIBLE after this call.
        iv_indicator.setVisibility(View.INVISIBLE);

    }

    @Override
    protected int getToolBarLayoutResId() {
        return R.layout.layout_toolbar_search;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every edit, including the one made by the clear button.
        if (mEditTextListener != null) {
            mEditTextListener.onTextChanged(s.toString());
        }
    }


    public interface EditTextListener {
        public void onTextChanged(String text);

        public void onSearchAction(TextView v);

    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        boolean response = false;
        // Only the search action is consumed, and only when a listener is set. Other actions
        // return false so the editor's default handling continues.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && mEditTextListener != null) {
            mEditTextListener.onSearchAction(v);
            response = true;
        }
        return response;
    }
}
