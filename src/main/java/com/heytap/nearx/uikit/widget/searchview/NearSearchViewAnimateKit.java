/*
 * Builds a search bar from an inflated layout with two faces, a collapsed hint row and an expanded
 * input row with a cancel button, and animates between search state 0 (collapsed) and 1
 * (expanded). Taps on the hint or the back icon go through enterSearchState or exitSearchState to
 * the lazily created AnimatorHelper. The helper rejects overlapping transitions with an atomic
 * flag, cross-fades the two rows and drives the cancel button fade. That fade's start hook sends
 * the state change to the registered OnStateChangeListeners, and the one added in the constructor
 * calls expandSearch or collapseSearch, which attach this view to the NearToolbar and fade its
 * other children. The fade's end hook clears the flag, so the next transition is accepted only
 * after it; text changes keep the voice icon and cancel button in step with whether a query is
 * typed.
 */
package com.heytap.nearx.uikit.widget.searchview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.CollapsibleActionView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;

import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.utils.FontSizeUtil;
import com.heytap.nearx.uikit.utils.TextStyleUtil;
import com.heytap.nearx.uikit.widget.NearToolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Its public view fields are read and written directly by the inner AnimatorHelper, so renaming or
 * rebinding a child in initViews affects the transitions as well as the click routing.
 */
public class NearSearchViewAnimateKit extends LinearLayout implements CollapsibleActionView {
    /**
     * Static switch shared by every instance; when true, the click, gravity and keyboard paths
     * write debug logs under the tag NearSearchViewAnimate. The same-state log in animateToState
     * is written regardless of this switch.
     */
    public static boolean debug;

    //空与非空状态的搜索框动画区域
    public ImageView searchIcon;
    public TextView hintText;
    public LinearLayout hintLayout;
    //非空状态的searchview区域
    public NearSearchView searchView;
    public SearchCancelButton cancelButton;
    public ImageView cancelDivider;
    /**
     * Created lazily by getAnimatorHelper; it is volatile so that the double-checked
     * initialisation there hands other threads a fully built helper.
     */
    public volatile AnimatorHelper animatorHelper;
    //自定义部分,非空状态搜索框内部
    public RelativeLayout searchViewContent;
    public ImageView closeButton;
    public ImageView searchIconKit;
    public ImageView searchVoice;
    public ImageView msgIcon;
    public ImageView msgNextIcon;
    public ImageView searchIconNext;
    public ImageView searchBackIcon;
    //空状态内部
    public LinearLayout hintLayoutInner;
    public ImageView hintVoice;
    public SearchView.SearchAutoComplete inputText;
    //动画相关
    public long animatorDuration = 150;
    /**
     * 0 means collapsed and 1 means expanded. AnimatorHelper sets it at the start of a transition,
     * before any fade runs, so getSearchState already reports the target state while animating.
     */
    public AtomicInteger searchState = new AtomicInteger(0);
    /**
     * Kept apart from searchState: expandSearch and collapseSearch fade this whole view in or out
     * only when it is 1. It starts at 0 and this class never writes it.
     */
    public int state = 0;
    public boolean inputMethodAnimationEnabled = true;
    /**
     * Guard for expandSearch and collapseSearch; it is set at their start and cleared when their
     * toolbar animator ends, and a call arriving in between returns at once.
     */
    public boolean cancelIconAnimating;
    public int styleRes;
    public int gravity;
    //工具栏
    public NearToolbar toolbar;
    /**
     * Makes attachToToolbar run once. It is set even when toolbar is null, so the toolbar must be
     * assigned before the first expand or collapse.
     */
    public boolean toolbarAdded;
    /**
     * Vertical gravity placed on the layout params when this view is added to the toolbar.
     */
    public int defaultGravity = Gravity.TOP;
    /**
     * Read and reset by showStartAction. When true, the enter transition clears focus and opens
     * the keyboard; setting it to false skips that for exactly one enter, because the action puts
     * it back to true.
     */
    public boolean keyboardShowPending = true;
    //菜单项
    public MenuItem menuItem;
    //事件回调
    public View.OnClickListener clickListener;
    public TextWatcher textWatcher;
    public OnSearchBackListener searchBackListener;
    public OnVoiceButtonListener voiceListener;
    public OnMsgButtonListener msgListener;
    public OnMsgNextButtonListener msgNextListener;
    public OnSearchIconClickListener searchIconListener;
    /**
     * Created on the first addOnCancelButtonClickListener call; while it is null,
     * dispatchCancelButtonClick reports no veto.
     */
    public List<OnCancelButtonClickListener> cancelButtonListeners;
    public List<OnStateChangeListener> stateChangeListeners;
    public OnAnimationListener animationListener;

    public NearSearchViewAnimateKit(Context context) {
        this(context, null);
    }

    public NearSearchViewAnimateKit(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.nxSearchViewAnimateKitStyle);
    }

    /**
     * The click listener and text watcher are assigned before initViews because initViews attaches
     * them to the inflated children. applyAttributes must follow initViews since it styles those
     * children. The default state-change listener is registered first, so it is called ahead of
     * any listener added later.
     */
    public NearSearchViewAnimateKit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new Runnable() {
            @Override
            public void run() {
                if (toolbar == null) {
                    return;
                }
                int count = toolbar.getChildCount();
                int paddingEnd = -1;
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        View view = toolbar.getChildAt(i);
                        if (view instanceof ActionMenuView) {
                            int haveWidth = view.getWidth();
                            paddingEnd = haveWidth;
                            break;
                        }
                    }
                }
                if (paddingEnd > 0) {
                    //调整padding
                    int itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.nx_actionbar_menuitemview_item_spacing);
                    paddingEnd += itemSpace;
                    ViewGroup.LayoutParams layoutParams = hintText.getLayoutParams();
                    if (layoutParams != null && layoutParams instanceof MarginLayoutParams) {
                        MarginLayoutParams margin = (MarginLayoutParams) layoutParams;
                        if (isLayoutRtl()) {
                            margin.leftMargin = paddingEnd;
                        } else {
                            margin.rightMargin = paddingEnd;
                        }
                    }
                    hintText.setLayoutParams(layoutParams);
                }
            }
        };
        // Maps each transition onto the toolbar animation: newState 1 runs expandSearch, 0 runs
        // collapseSearch, and any other value is ignored. It is called from the helper's start
        // actions, so the toolbar fade begins together with the cancel button fade.
        addOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onStateChange(int preState, int newState) {
                if (newState == 1) {
                    //enter
                    expandSearch();
                } else if (newState == 0) {
                    //exit
                    collapseSearch();
                }
            }
        });
        // Set to CENTER_VERTICAL before applyAttributes. A styled gravity equal to this value then
        // fails the change check in setGravity, and the hint alignment is left to onMeasure.
        gravity = Gravity.CENTER_VERTICAL;
        // One listener serves every clickable child and tells them apart by view id, so those ids
        // must differ. The cancel button submits the typed text as a query rather than leaving
        // search; leaving goes through the back icon.
        clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == hintLayout.getId()) {
                    if (debug) {
                        Log.d("NearSearchViewAnimate", "onClick: hint");
                    }
                    enterSearchState();
                } else if (v.getId() == cancelButton.getId()) {
                    if (debug) {
                        Log.d("NearSearchViewAnimate", "onClick: submit button");
                    }
                    // Reads the text from the inner auto-complete field and submits it through the
                    // search view with submit set to true.
                    String keyWord = inputText.getText().toString();
                    searchView.setQuery(keyWord, true);
                } else if (v.getId() == searchBackIcon.getId()) {
                    if (debug) {
                        Log.d("NearSearchViewAnimate", "onClick: back button");
                    }
                    exitSearchState();
                } else if (v.getId() == searchIconKit.getId()) {
                    if (debug) {
                        Log.d("NearSearchViewAnimate", "onClick: searchIcon button");
                    }
                    if (searchIconListener != null) {
                        searchIconListener.onSearchIconClick();
                    }
                } else if (v.getId() == searchVoice.getId() || v.getId() == hintVoice.getId()) {
                    if (debug) {
                        Log.d("NearSearchViewAnimate", "onClick: voice button");
                    }
                    if (voiceListener != null) {
                        voiceListener.onVoiceButtonClick();
                    }
                } else if (v.getId() == msgIcon.getId()) {
                    if (debug) {
                        Log.d("NearSearchViewAnimate", "onClick: msg button");
                    }
                    if (msgListener != null) {
                        msgListener.onMsgButtonClick();
                    }
                } else if (v.getId() == msgNextIcon.getId()) {
                    if (debug) {
                        Log.d("NearSearchViewAnimate", "onClick: msg button");
                    }
                    if (msgNextListener != null) {
                        msgNextListener.onMsgNextButtonClick();
                    }
                }
            }
        };
        // Only onTextChanged does anything; the other two callbacks are left empty.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onSearchTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        initViews(context, attrs);
        applyAttributes(context, attrs, defStyleAttr, 0);
        // The field is empty right after inflation, so this starts the cancel button disabled.
        updateCancelEnabled();
        setClipToPadding(false);
        setClipChildren(false);
    }

    /**
     * Uses the field's current text rather than s. An empty field shows the voice icon and
     * disables the cancel button, while typed text hides the icon and enables the button. Once the
     * user types, this overrides the voice icon visibility that applyAttributes chose.
     */
    public void onSearchTextChanged(CharSequence s) {
        boolean input = !TextUtils.isEmpty(inputText.getText());
        searchVoice.setVisibility(input ? View.GONE : View.VISIBLE);
        cancelButton.setEnabled(input);
    }

    /**
     * Calls listeners in registration order and skips null entries. A listener added twice is
     * called twice, and nothing happens before the first listener is added.
     */
    public final void dispatchStateChange(int preState, int newState) {
        if (stateChangeListeners != null) {
            for (OnStateChangeListener stateChangeListener : stateChangeListeners) {
                if (stateChangeListener != null) {
                    stateChangeListener.onStateChange(preState, newState);
                }
            }
        }
    }

    @Override
    public void onActionViewExpanded() {

    }

    @Override
    public void onActionViewCollapsed() {

    }

    /**
     * The unlocked check keeps later calls cheap, and the synchronized re-check stops two threads
     * from each creating their own helper.
     */
    private AnimatorHelper getAnimatorHelper() {
        if (animatorHelper == null) {
            synchronized (this) {
                if (animatorHelper == null) {
                    animatorHelper = new AnimatorHelper();
                }
            }
        }
        return animatorHelper;
    }

    private void setMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
        if (menuItem != null && menuItem.getActionView() == NearSearchViewAnimateKit.this) {
            menuItem.setActionView(null);
        }
    }

    /**
     * Sets the alpha of every toolbar child except this view, so the search bar keeps its own
     * alpha while the rest of the toolbar fades.
     */
    private void setToolBarAlpha(float alpha) {
        if (toolbar == null) {
            return;
        }
        int count = toolbar.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = toolbar.getChildAt(i);
            if (child != NearSearchViewAnimateKit.this) {
                child.setAlpha(alpha);
            }
        }
    }

    /**
     * Uses the same skip rule as setToolBarAlpha, but for visibility.
     */
    private void setToolBarChildVisibility(int visibility) {
        if (toolbar == null) {
            return;
        }
        int count = toolbar.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = toolbar.getChildAt(i);
            if (child != NearSearchViewAnimateKit.this) {
                child.setVisibility(visibility);
            }
        }
    }

    /**
     * On its single run, removeToolbarView first drops any existing view of this class from the
     * toolbar. This view is then added at full width, with the toolbar height minus its top
     * padding read at call time.
     */
    public final void attachToToolbar() {
        if (toolbarAdded) {
            return;
        }
        toolbarAdded = true;
        if (toolbar != null) {
            removeToolbarView();
            NearToolbar.LayoutParams layoutParams = new NearToolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    toolbar.getHeight() - toolbar.getPaddingTop());
            layoutParams.gravity = defaultGravity;
            toolbar.addSearchView(NearSearchViewAnimateKit.this, layoutParams);
        }
    }

    /**
     * Returns src itself when it is not null, so callers that assign the result back keep adding
     * to the same list; for null it returns a new ArrayList.
     */
    public final List orEmptyList(List src) {
        List list = src == null ? new ArrayList() : src;
        return list;
    }

    /**
     * Appends without a duplicate check. Any listener that returns true from onCancelButtonClick
     * stops exitSearchState.
     */
    public void addOnCancelButtonClickListener(OnCancelButtonClickListener cancelButtonClickListener) {
        cancelButtonListeners = orEmptyList(cancelButtonListeners);
        cancelButtonListeners.add(cancelButtonClickListener);
    }

    public void addOnStateChangeListener(OnStateChangeListener stateChangeListener) {
        stateChangeListeners = orEmptyList(stateChangeListeners);
        stateChangeListeners.add(stateChangeListener);
    }

    /**
     * Returns the width spec unchanged; onMeasure routes the spec through it before measuring.
     */
    public final int onMeasureWidth(int widthMeasureSpec) {
        return widthMeasureSpec;
    }

    /**
     * After the normal LinearLayout measure, the hint row's vertical alignment rule is rebuilt
     * from the current gravity on every measure pass.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        widthMeasureSpec = onMeasureWidth(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        alignHintLayout(hintLayout, gravity);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Inflates the layout with this view as the parent, then binds the children. inputText and
     * searchVoice are looked up inside searchView, and the rest are looked up in this view.
     */
    public final void initViews(Context context, AttributeSet attrs) {
        //初始化UI
        LinearLayout.inflate(context, R.layout.nx_search_view_animate_layout_kit, this);
        searchIcon = findViewById(R.id.animated_search_icon);
        hintText = findViewById(R.id.animated_hint);
        searchView = findViewById(R.id.animated_search_view);
        cancelButton = findViewById(R.id.animated_cancel_button);
        cancelDivider = findViewById(R.id.cancel_divider);
        hintLayout = findViewById(R.id.animated_hint_layout);
        hintLayout.setClickable(true);
        hintLayout.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);

        // search view component
        searchBackIcon = findViewById(R.id.search_back_icon);
        searchViewContent = findViewById(R.id.search_view_content);
        searchIconKit = findViewById(R.id.search_icon_kit);
        searchIconNext = findViewById(R.id.animated_search_icon_next);
        hintLayoutInner = findViewById(R.id.animated_hint_layout_inner);
        inputText = searchView.findViewById(R.id.search_src_text);
        inputText.addTextChangedListener(textWatcher);
        searchVoice = searchView.findViewById(R.id.search_voice);
        hintVoice = findViewById(R.id.animated_hint_layout_search_voice);
        msgIcon = findViewById(R.id.nx_search_view_msg);
        msgNextIcon = findViewById(R.id.nx_search_view_msg_next);
        searchBackIcon.setOnClickListener(clickListener);
        searchIconKit.setOnClickListener(clickListener);
        // setOnClickListener makes a view clickable, so this must come after it for the icon to
        // start unclickable; setSearchIconButtonListener turns clicks back on.
        searchIconKit.setClickable(false);
        searchVoice.setOnClickListener(clickListener);
        hintVoice.setOnClickListener(clickListener);
        msgIcon.setOnClickListener(clickListener);
        msgNextIcon.setOnClickListener(clickListener);
    }

    /**
     * There is no layout direction before API 17, so this reports left-to-right there.
     */
    public final boolean isLayoutRtl() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Reads the NearSearchViewAnimate styled attributes and applies them to the inflated children.
     * Each optional icon is shown only when its attribute is present and is hidden otherwise.
     * styleRes records the style attribute from the XML tag, or defStyleAttr when there is none or
     * no attrs.
     */
    public final void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs != null) {
            styleRes = attrs.getStyleAttribute();
            if (styleRes == 0) {
                styleRes = defStyleAttr;
            }
        } else {
            styleRes = defStyleAttr;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NearSearchViewAnimate, defStyleAttr, defStyleRes);
        Configuration config = context.getResources().getConfiguration();
        float fontScale = config.fontScale;
        //inputTextSize
        int defInputTextSize = getResources().getDimensionPixelSize(R.dimen.nx_search_view_input_text_size);
        // The size is in pixels, taken from the attribute or from the dimension resource when the
        // attribute is absent. It is applied with COMPLEX_UNIT_PX so it is not scaled a second
        // time.
        int inputTextSize = a.getDimensionPixelSize(R.styleable.NearSearchViewAnimate_inputTextSize, defInputTextSize);
        searchView.getSearchAutoComplete().setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize);
        AutoCompleteTextView autoCompleteTextView = searchView.getSearchAutoComplete();
        //auto complete 右padding
        int inputTextPaddingEnd = getResources().getDimensionPixelSize(R.dimen.nx_search_view_auto_complete_padding_end);
        // From API 17 the end padding follows the layout direction. The older branch mirrors it by
        // hand, but isLayoutRtl is false there, so the right side gets it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            autoCompleteTextView.setPaddingRelative(0, 0, inputTextPaddingEnd, 0);
        } else {
            if (!isLayoutRtl()) {
                autoCompleteTextView.setPadding(0, 0, inputTextPaddingEnd, 0);
            } else {
                autoCompleteTextView.setPadding(inputTextPaddingEnd, 0, 0, 0);
            }
        }

        //inputTextColor
        int inputTextColor = a.getColor(R.styleable.NearSearchViewAnimate_inputTextColor, Color.TRANSPARENT);
        // With no inputTextColor attribute the colour is Color.TRANSPARENT, so the style must
        // supply a colour for typed text to show.
        autoCompleteTextView.setTextColor(inputTextColor);
        //hintTextColor
        int inputTextHintColor = a.getColor(R.styleable.NearSearchViewAnimate_inputHintTextColor, Color.TRANSPARENT);
        autoCompleteTextView.setHintTextColor(inputTextHintColor);
        //searchIcon
        if (a.hasValue(R.styleable.NearSearchViewAnimate_nxSearchIcon)) {
            // One drawable is shared by the hint-row icon and the in-field icon, and the two are
            // shown or hidden together.
            Drawable searchIconDrawable = a.getDrawable(R.styleable.NearSearchViewAnimate_nxSearchIcon);
            searchIcon.setImageDrawable(searchIconDrawable);
            searchIconKit.setImageDrawable(searchIconDrawable);
            searchIcon.setVisibility(View.VISIBLE);
            searchIconKit.setVisibility(View.VISIBLE);
        } else {
            searchIcon.setVisibility(View.GONE);
            searchIconKit.setVisibility(View.GONE);
        }

        if (a.hasValue(R.styleable.NearSearchViewAnimate_nxSearchBackIconPaddingStart)) {
            // The value becomes the back icon's start margin, not its padding. The cast requires
            // the back icon's layout params to be RelativeLayout params.
            int searchBackIconPaddingStart = a.getDimensionPixelSize(R.styleable.NearSearchViewAnimate_nxSearchBackIconPaddingStart, 0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchBackIcon.getLayoutParams();
            params.setMarginStart(searchBackIconPaddingStart);
        }
        //search icon next
        if (a.hasValue(R.styleable.NearSearchViewAnimate_nxSearchIconNext)) {
            Drawable searchIconNextDrawable = a.getDrawable(R.styleable.NearSearchViewAnimate_nxSearchIconNext);
            searchIconNext.setImageDrawable(searchIconNextDrawable);
            searchIconNext.setVisibility(View.VISIBLE);
        } else {
            searchIconNext.setVisibility(View.GONE);
        }

        //searchVoice
        if (a.hasValue(R.styleable.NearSearchViewAnimate_nxSearchVoiceIcon)) {
            // As with the search icon, one drawable serves both voice icons.
            Drawable searchVoiceDrawable = a.getDrawable(R.styleable.NearSearchViewAnimate_nxSearchVoiceIcon);
            searchVoice.setImageDrawable(searchVoiceDrawable);
            hintVoice.setImageDrawable(searchVoiceDrawable);
            searchVoice.setVisibility(View.VISIBLE);
            hintVoice.setVisibility(View.VISIBLE);
        } else {
            searchVoice.setVisibility(View.GONE);
            hintVoice.setVisibility(View.GONE);
        }
        //msg icon
        if (a.hasValue(R.styleable.NearSearchViewAnimate_nxSearchViewMsg)) {
            Drawable searchMsgDrawable = a.getDrawable(R.styleable.NearSearchViewAnimate_nxSearchViewMsg);
            msgIcon.setImageDrawable(searchMsgDrawable);
            msgIcon.setVisibility(View.VISIBLE);
        } else {
            msgIcon.setVisibility(View.GONE);
        }

        //msg next icon
        if (a.hasValue(R.styleable.NearSearchViewAnimate_nxSearchViewMsgNext)) {
            Drawable searchMsgNextDrawable = a.getDrawable(R.styleable.NearSearchViewAnimate_nxSearchViewMsgNext);
            msgNextIcon.setImageDrawable(searchMsgNextDrawable);
            msgNextIcon.setVisibility(View.VISIBLE);
        } else {
            msgNextIcon.setVisibility(View.GONE);
        }
        //hint text common
        ColorStateList colorStateList = null;
        // Without normalHintColor the selector resource is used. The same list colours both the
        // hint and the text of hintText, because setQueryHint puts the query hint in as text.
        if (a.hasValue(R.styleable.NearSearchViewAnimate_normalHintColor)) {
            colorStateList = a.getColorStateList(R.styleable.NearSearchViewAnimate_normalHintColor);
        } else {
            colorStateList = getResources().getColorStateList(R.color.nx_search_view_hint_color_selector);
        }
        hintText.setHintTextColor(colorStateList);
        hintText.setTextColor(colorStateList);
        // Takes the size that the layout gave hintText and passes it, with the configuration's
        // fontScale, through FontSizeUtil.scaleTextSize. The result is applied in pixels.
        float defaultSize = hintText.getTextSize();
        float hintSize = FontSizeUtil.scaleTextSize(defaultSize, fontScale, 2);
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize);

        int yuanBg = 0;
        // The background is replaced only when normalBackground is present. getResourceId's
        // fallback drawable is used only if the value is present but not a resource reference, and
        // the hint row and expanded row share the resource.
        if (a.hasValue(R.styleable.NearSearchViewAnimate_normalBackground)) {
            yuanBg = a.getResourceId(R.styleable.NearSearchViewAnimate_normalBackground, R.drawable.nx_searchview_corner_rect_bg_kit);
            hintLayoutInner.setBackgroundResource(yuanBg);
            searchViewContent.setBackgroundResource(yuanBg);
            // Todo : 该属性在29及以上的版本生效
            if (Build.VERSION.SDK_INT >= 29) {
                // setForceDarkAllowed exists only from API 29; it keeps the system's forced dark
                // mode from recolouring the expanded row's background.
                searchViewContent.setForceDarkAllowed(false);
            }
        }

        //hint
        if (a.hasValue(R.styleable.NearSearchViewAnimate_searchHint)) {
            setQueryHint(a.getString(R.styleable.NearSearchViewAnimate_searchHint));
        }
        //cancel text color
        if (a.hasValue(R.styleable.NearSearchViewAnimate_cancelTextColor)) {
            ColorStateList cancelTextColorNormal = a.getColorStateList(R.styleable.NearSearchViewAnimate_cancelTextColor);

            cancelButton.setTextColor(cancelTextColorNormal);
        }
        //cancel text
        if (a.hasValue(R.styleable.NearSearchViewAnimate_cancelText)) {
            cancelButton.setText(a.getString(R.styleable.NearSearchViewAnimate_cancelText));
        } else {
            cancelButton.setText(R.string.support_abc_searchview_description_search);
        }
        // Applies the same font-scale step as the hint text.
        float canncelSize = cancelButton.getTextSize();
        float newCancelSize = FontSizeUtil.scaleTextSize(canncelSize, fontScale, 2);
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, newCancelSize);
        TextStyleUtil.applyTextStyle(cancelButton);
        //cancel divider
        if (a.hasValue(R.styleable.NearSearchViewAnimate_cancelDivider)) {
            Drawable cancelDividerDr = a.getDrawable(R.styleable.NearSearchViewAnimate_cancelDivider);
            // A present but null drawable leaves the layout's own divider in place.
            if (cancelDividerDr != null) {
                cancelDivider.setImageDrawable(cancelDividerDr);
            }
        }
        //background
        int backGround = a.getColor(R.styleable.NearSearchViewAnimate_searchBackground, Color.TRANSPARENT);
        searchView.setBackgroundColor(backGround);
        this.closeButton = searchView.findViewById(R.id.search_close_btn);
        // Resource 0 clears the close button image, so without nxSearchClearSelector it shows
        // nothing. findViewById may return null, hence the check.
        int closeBg = a.getResourceId(R.styleable.NearSearchViewAnimate_nxSearchClearSelector, 0);
        if (closeButton != null) {
            closeButton.setImageResource(closeBg);
        }
        // This local gravity shadows the field. It defaults to CENTER_VERTICAL and goes through
        // setGravity, which normalises it and realigns the hint row.
        int gravity = a.getInt(R.styleable.NearSearchViewAnimate_android_gravity, Gravity.CENTER_VERTICAL);
        if (debug) {
            Log.i("NearSearchViewAnimate", "gravity " + gravity);
        }
        setGravity(gravity);
        // Every read from a must come before this recycle.
        a.recycle();
    }

    @Override
    public void addView(View child) {
        super.addView(child);
    }

    /**
     * Rebuilds the hint row's RelativeLayout rules from the vertical bits of gravity, after
     * clearing every rule by zero-filling the array from getRules. For example, Gravity.BOTTOM |
     * Gravity.START masks to BOTTOM and becomes ALIGN_PARENT_BOTTOM, while a vertical part of 0 or
     * FILL_VERTICAL falls through to CENTER_VERTICAL. It returns early for a null view, as before
     * inflation, and for params that are not RelativeLayout params.
     */
    public final void alignHintLayout(View view, int gravity) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null || !(layoutParams instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) layoutParams;
        int[] anchors = relParams.getRules();
        Arrays.fill(anchors, 0);
        relParams.alignWithParent = true;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                relParams.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
            case Gravity.TOP:
                relParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case Gravity.BOTTOM:
                relParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            default:
                relParams.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
        }
        view.requestLayout();
    }

    /**
     * Reports this class's own gravity field. setGravity here never calls super, so the
     * LinearLayout gravity for the row's children stays at its default.
     */
    @Override
    public int getGravity() {
        return gravity;
    }

    /**
     * Fills in missing parts before storing: no horizontal bits adds START, and no vertical bits
     * adds CENTER_VERTICAL, so setGravity(Gravity.TOP) stores TOP | START. The change check
     * compares the raw argument, so passing TOP again still differs from the stored value and
     * realigns.
     */
    @Override
    public void setGravity(int gravity) {
        if (this.gravity != gravity) {
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.START;
            }
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.CENTER_VERTICAL;
            }
            this.gravity = gravity;
            alignHintLayout(hintLayout, gravity);
        }
    }


    /**
     * Forwards the flag to the main children, with null checks for calls made before they are
     * bound. Enabling also enables the cancel button when the input is empty, until the next text
     * change resets it.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (searchIcon != null) {
            searchIcon.setEnabled(enabled);
        }
        if (hintText != null) {
            hintText.setEnabled(enabled);
        }
        if (hintLayout != null) {
            hintLayout.setEnabled(enabled);
        }
        if (searchView != null) {
            searchView.setEnabled(enabled);
        }
        if (cancelButton != null) {
            cancelButton.setEnabled(enabled);
        }
    }

    public void setSearchViewIcon(Drawable icon) {
        searchIcon.setImageDrawable(icon);
    }

    public void setCloseBtnImageDrawable(Drawable drawable) {
        closeButton.setImageDrawable(drawable);
    }

    public void setCloseBtnBackground(Drawable drawable) {
        closeButton.setBackground(drawable);
    }

    public void setCancelButtonBackground(Drawable drawable) {
        cancelButton.setBackground(drawable);
    }

    public void setCancelDividerImageDrawable(Drawable drawable) {
        cancelDivider.setImageDrawable(drawable);

    }

    public void setHintViewBackground(Drawable drawable) {
        hintLayoutInner.setBackground(drawable);
    }

    public void setSearchViewBackgroundColor(int color) {
        searchView.setBackgroundColor(color);
    }

    public void setInputTextColor(int color) {
        searchView.getSearchAutoComplete().setTextColor(color);
    }

    public void setInputHintTextColor(int color) {
        searchView.getSearchAutoComplete().setHintTextColor(color);
    }

    public void setHintTextViewTextColor(int color) {
        hintText.setTextColor(color);
    }

    public void setHintTextViewHintTextColor(int color) {
        hintText.setHintTextColor(color);
    }

    /**
     * Besides storing the listener, this makes the in-field search icon clickable. initViews
     * leaves it unclickable, so taps reach the listener only after this call.
     */
    public void setSearchIconButtonListener(OnSearchIconClickListener l) {
        searchIconListener = l;
        searchIconKit.setClickable(true);
    }

    /**
     * Affects only the hint-row voice icon; the in-field icon follows the input text in
     * onSearchTextChanged.
     */
    public void setSearchVoiceVisibility(int visibility) {
        hintVoice.setVisibility(visibility);
    }

    public void setSearchIconNextVisibility(int visibility) {
        searchIconNext.setVisibility(visibility);
    }

    public void setSearchViewMsgVisibility(int visibility) {
        msgIcon.setVisibility(visibility);
    }

    public void setSearchViewMsgNextVisibility(int visibility) {
        msgNextIcon.setVisibility(visibility);
    }

    /**
     * Asks every cancel listener and ORs the answers without short-circuiting, so all listeners
     * run even after one returns true. For example, answers false, true, false give true, and the
     * exit is vetoed.
     */
    public final boolean dispatchCancelButtonClick() {
        boolean consume = false;
        if (cancelButtonListeners != null) {
            for (OnCancelButtonClickListener listener : cancelButtonListeners) {
                if (listener != null) {
                    consume |= listener.onCancelButtonClick();
                }
            }
        }
        return consume;
    }

    //进入搜索状态
    public final void enterSearchState() {
        // The back listener hears 1 before the animation starts. It still hears it when the helper
        // then drops the request because search is already open or a transition is running.
        if (searchBackListener != null) {
            searchBackListener.onSearchBack(1);
        }
        getAnimatorHelper().animateToState(1);
    }

    //退出搜索状态
    public final void exitSearchState() {
        // A cancel listener returning true stops the exit before either the back listener or the
        // animation sees it.
        if (dispatchCancelButtonClick()) {
            return;
        }
        if (searchBackListener != null) {
            searchBackListener.onSearchBack(0);
        }
        getAnimatorHelper().animateToState(0);
    }

    public void setSearchBackListener(OnSearchBackListener l) {
        this.searchBackListener = l;
    }

    public void setMsgButtonListener(OnMsgButtonListener l) {
        this.msgListener = l;
    }

    /**
     * The parameter type of this overload decides which of the two message listener fields is set.
     */
    public void setMsgButtonListener(OnMsgNextButtonListener l) {
        this.msgNextListener = l;
    }

    public void setVoiceButtonListener(OnVoiceButtonListener l) {
        this.voiceListener = l;
    }

    /**
     * Receives the target state before the transition starts: 1 for enter and 0 for exit.
     */
    public interface OnSearchBackListener {
        void onSearchBack(int state);
    }

    /**
     * Called from the helper's start actions with (0, 1) when entering and (1, 0) when leaving.
     */
    public interface OnStateChangeListener {
        void onStateChange(int preState, int newState);
    }

    public interface OnMsgButtonListener {
        void onMsgButtonClick();
    }

    public void setOnAnimationListener(OnAnimationListener l) {
        this.animationListener = l;
    }

    public interface OnMsgNextButtonListener {
        void onMsgNextButtonClick();
    }

    public interface OnSearchIconClickListener {
        void onSearchIconClick();
    }

    public interface OnVoiceButtonListener {
        void onVoiceButtonClick();
    }

    /**
     * Return true to keep the search open; exitSearchState then returns without animating.
     */
    public interface OnCancelButtonClickListener {
        boolean onCancelButtonClick();
    }

    /**
     * status is 1 while entering and 0 while leaving. Updates carry the cancel button fade
     * animator, whose value runs from 0 to 1 on enter and from 1 to 0 on exit.
     */
    public interface OnAnimationListener {
        void onAnimationStart2(int status);

        void onAnimationEnd2(int status);

        void onAnimationUpdate2(int status, ValueAnimator animator);
    }

    /**
     * Button that uses clicked to record a performClick made while a callback is set;
     * restoreCancelButton reads and resets that flag.
     */
    public static class SearchCancelButton extends AppCompatButton {
        public OnPerformClickListener clickCallback = null;
        public volatile boolean clicked = false;

        public SearchCancelButton(Context context) {
            super(context);
        }

        public SearchCancelButton(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public SearchCancelButton(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public boolean isClicked() {
            return clicked;
        }

        public void setPerformClicked(boolean clicked) {
            this.clicked = clicked;
        }

        public interface OnPerformClickListener {
            void onPerformClick();
        }

        /**
         * The flag is set and the callback runs before super.performClick, so the callback sees
         * the click ahead of the OnClickListener. Without a callback the flag is left untouched.
         */
        @Override
        public boolean performClick() {
            if (clickCallback != null) {
                this.clicked = true;
                clickCallback.onPerformClick();
            }
            return super.performClick();
        }

        public void setPerformClickCallback(OnPerformClickListener clickCallback) {
            this.clickCallback = clickCallback;
        }
    }

    public int getSearchState() {
        return searchState.get();
    }

    public NearSearchView getSearchView() {
        return searchView;
    }

    public boolean getCancelIconAnimating() {
        return cancelIconAnimating;
    }

    public long getAnimatorDuration() {
        return animatorDuration;
    }

    public void setInputMethodAnimationEnabled(boolean enabled) {
        this.inputMethodAnimationEnabled = enabled;
    }

    public boolean getInputMethodAnimationEnabled() {
        return this.inputMethodAnimationEnabled;
    }

    //统一的动画工具类
    public class AnimatorHelper {
        /**
         * Runs the cross-fades between states on the enclosing kit's view fields. duration is
         * copied from animatorDuration when the helper is built.
         */
        public long duration = animatorDuration;
        /**
         * True from the moment a transition is accepted until the cancel button animator's end
         * action runs; enterSearchState and exitSearchState return at once while it is set.
         */
        public volatile AtomicBoolean animating = new AtomicBoolean(false);

        /**
         * Start hook of the enter fade. The keyboard step runs only when keyboardShowPending is
         * true, after which the flag is restored. The hook then notifies the animation listener
         * and dispatches (0, 1), so the constructor's listener runs expandSearch.
         */
        public Runnable showStartAction = new Runnable() {
            @Override
            public void run() {
                if (keyboardShowPending) {
                    clearSearchFocus();
                    setSoftInputVisible(true);
                }
                keyboardShowPending = true;
                if (animationListener != null) {
                    animationListener.onAnimationStart2(1);
                }
                dispatchStateChange(0, 1);
            }
        };

        /**
         * End hook of the enter fade. It gives the input focus and clears animating, which lets
         * the helper accept new transitions, then reports the end.
         */
        public Runnable showEndAction = new Runnable() {
            @Override
            public void run() {
                requestSearchFocus();
                animating.set(false);
                if (animationListener != null) {
                    animationListener.onAnimationEnd2(1);
                }
            }
        };

        /**
         * Start hook of the exit fade. It hides the keyboard and dispatches (1, 0), so
         * collapseSearch runs through the constructor's listener.
         */
        public Runnable hideStartAction = new Runnable() {
            @Override
            public void run() {
                requestSearchFocus();
                setSoftInputVisible(false);
                if (animationListener != null) {
                    animationListener.onAnimationStart2(0);
                }
                dispatchStateChange(1, 0);
            }
        };

        /**
         * End hook of the exit fade. It drops focus, clears animating and empties the query with
         * submit set to false, so the next enter starts blank.
         */
        public Runnable hideEndAction = new Runnable() {
            @Override
            public void run() {
                clearSearchFocus();
                animating.set(false);
                NearSearchViewAnimateKit.this.searchView.setQuery("", false);
                if (animationListener != null) {
                    animationListener.onAnimationEnd2(0);
                }
            }
        };

        /**
         * Does nothing when targetState equals searchState, or for values other than 0 and 1. The
         * unqualified calls resolve to the helper's own enterSearchState and exitSearchState, so
         * the back listener is not called a second time.
         */
        public void animateToState(int targetState) {
            if (searchState.get() == targetState) {
                android.util.Log.d("NearSearchViewAnimate", "runStateChangeAnimation: same state , return. targetState = " + targetState);
                return;
            }
            if (targetState == 1) {
                //enter
                enterSearchState();
            } else if (targetState == 0) {
                //exit
                exitSearchState();
            }
        }

        /**
         * Restarts the hint row from alpha 0. setListener(null) drops the end listener that
         * hideHintLayout may have left on the shared ViewPropertyAnimator, which would otherwise
         * hide the row when this fade ends.
         */
        public void showHintLayout() {
            if (hintLayout != null) {
                hintLayout.setVisibility(View.VISIBLE);
                hintLayout.setAlpha(0f);
                hintLayout.animate().alpha(1f).setDuration(duration).setListener(null).start();
            }
        }

        /**
         * The row is set to GONE only when the fade ends, so it keeps its layout space during the
         * fade.
         */
        public void hideHintLayout() {
            if (hintLayout != null) {
                hintLayout.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        hintLayout.setVisibility(View.GONE);
                    }
                }).start();
            }
        }

        /**
         * Fades the cancel button and divider together from 0 to 1 over duration. The animator's
         * start and end hooks run showStartAction and showEndAction, so this animator decides when
         * the enter transition counts as finished.
         */
        public final void fadeInCancelButton() {
            cancelButton.setAlpha(0);
            cancelButton.setVisibility(View.VISIBLE);
            ValueAnimator fadeInAnim = ValueAnimator.ofFloat(0f, 1f);
            fadeInAnim.setDuration(duration);
            fadeInAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    cancelButton.setAlpha((Float) animation.getAnimatedValue());
                    cancelDivider.setAlpha((Float) animation.getAnimatedValue());
                    if (animationListener != null) {
                        animationListener.onAnimationUpdate2(1, animation);
                    }
                }
            });
            fadeInAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    showEndAction.run();
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    showStartAction.run();
                }
            });
            fadeInAnim.start();
        }

        /**
         * Mirrors fadeInCancelButton; when it ends, both views become GONE before hideEndAction
         * runs.
         */
        public final void fadeOutCancelButton() {
            ValueAnimator fadeOutAnim = ValueAnimator.ofFloat(1f, 0f);
            fadeOutAnim.setDuration(duration);
            fadeOutAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    cancelButton.setAlpha((Float) animation.getAnimatedValue());
                    cancelDivider.setAlpha((Float) animation.getAnimatedValue());
                    if (animationListener != null) {
                        animationListener.onAnimationUpdate2(0, animation);
                    }
                }
            });
            fadeOutAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    cancelButton.setVisibility(View.GONE);
                    cancelDivider.setVisibility(View.GONE);
                    hideEndAction.run();
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    hideStartAction.run();
                }
            });
            fadeOutAnim.start();
        }

        /**
         * Sets the start alpha and visibility of the button and divider; fadeInCancelButton does
         * the rest.
         */
        public void showCancelButton() {
            if (cancelButton != null) {
                cancelButton.setAlpha(0f);
                cancelDivider.setAlpha(0f);
                cancelButton.setVisibility(View.VISIBLE);
                cancelDivider.setVisibility(View.VISIBLE);
                fadeInCancelButton();
            }
        }

        /**
         * Starts from full alpha. If the cancel button recorded a performClick, it keeps the
         * INVISIBLE state that exitSearchState gave it and the flag is reset; otherwise it and the
         * divider are shown again so the fade-out can be seen. In both cases fadeOutCancelButton
         * runs and ends with both views GONE.
         */
        public void restoreCancelButton() {
            if (cancelButton != null) {
                cancelButton.setAlpha(1f);
                cancelDivider.setAlpha(1f);
                if (!cancelButton.isClicked()) {
                    cancelButton.setVisibility(View.VISIBLE);
                    cancelDivider.setVisibility(View.VISIBLE);
                } else {
                    cancelButton.setPerformClicked(false);
                }
                fadeOutCancelButton();
            }
        }

        /**
         * Fades the search view in, while the content row and back icon appear at once without a
         * fade. setListener(null) clears the GONE listener that hideSearchView may have left.
         */
        public void showSearchView() {
            if (searchView != null) {
                searchView.setAlpha(0f);
                searchView.setVisibility(View.VISIBLE);
                searchView.animate().alpha(1f).setDuration(duration).setListener(null).start();
            }
            searchViewContent.setVisibility(View.VISIBLE);
            searchBackIcon.setVisibility(View.VISIBLE);
        }

        /**
         * The search view keeps its space until its fade ends, while the content row and back icon
         * disappear immediately.
         */
        public void hideSearchView() {
            if (searchView != null) {
                searchView.setAlpha(1f);
                searchView.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        searchView.setVisibility(View.GONE);
                    }
                }).start();
            }
            searchViewContent.setVisibility(View.GONE);
            searchBackIcon.setVisibility(View.GONE);
        }

        /**
         * compareAndSet under the lock admits one transition at a time, and a request made while
         * animating is dropped rather than queued. searchState changes before any fade starts, and
         * the three calls start their animations together.
         */
        public void enterSearchState() {
            synchronized (this) {
                if (!animating.compareAndSet(false, true)) {
                    return;
                }
            }
            searchState.set(1);
            hideHintLayout();
            showSearchView();
            showCancelButton();
        }

        /**
         * Uses the same guard as enterSearchState. The cancel button and divider are made
         * INVISIBLE first, and restoreCancelButton then decides whether they show during their
         * fade-out.
         */
        public void exitSearchState() {
            synchronized (this) {
                if (!animating.compareAndSet(false, true)) {
                    return;
                }
            }
            searchState.set(0);
            cancelButton.setVisibility(View.INVISIBLE);
            cancelDivider.setVisibility(View.INVISIBLE);
            showHintLayout();
            hideSearchView();
            restoreCancelButton();
        }

    }

    /**
     * Does nothing without the search view or its input field, and the manager may be null.
     * Showing requests focus first, because the input method shows only for a focused view. Hiding
     * is skipped unless the input method is active, and it uses the input field's window token.
     */
    public void setSoftInputVisible(boolean visible) {
        if (searchView != null && searchView.getSearchAutoComplete() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (debug) {
                Log.d("NearSearchViewAnimate", "openSoftInput: " + visible);
            }
            if (visible) {
                requestSearchFocus();
                if (imm != null) {
                    imm.showSoftInput(searchView.getSearchAutoComplete(), 0);
                }
            } else {
                if (imm != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(searchView.getSearchAutoComplete().getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * Removes the first toolbar child whose class is this view's class or a subclass of it, then
     * stops. Breaking at once avoids working with shifted indices after the removal. toolbar must
     * not be null; attachToToolbar checks it before calling.
     */
    public final void removeToolbarView() {
        int count = toolbar.getChildCount();
        for (int i = 0; i < count; i++) {
            View view1 = toolbar.getChildAt(i);
            if (getClass().isInstance(view1)) {
                toolbar.removeViewAt(i);
                break;
            }
        }
    }

    /**
     * clearSearchFocus turns focusability off, so this turns it back on before asking for focus.
     */
    public final void requestSearchFocus() {
        if (searchView != null) {
            AutoCompleteTextView editText = searchView.getSearchAutoComplete();
            if (editText != null) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
            }
        }
    }


    /**
     * Removes focus and makes the search view and its input unfocusable, so neither takes focus
     * again until requestSearchFocus runs.
     */
    public final void clearSearchFocus() {
        if (searchView != null) {
            searchView.clearFocus();
            searchView.setFocusable(false);
            searchView.onWindowFocusChanged(false);
            AutoCompleteTextView editText = searchView.getSearchAutoComplete();
            if (editText != null) {
                editText.setFocusable(false);
            }
        }
    }

    /**
     * Applies the same enablement rule as onSearchTextChanged, without touching the voice icon.
     */
    public final void updateCancelEnabled() {
        boolean input = !TextUtils.isEmpty(inputText.getText());
        cancelButton.setEnabled(input);
    }

    /**
     * Toolbar side of leaving search, run from the state listener at the start of the exit fade.
     * The cancel button and divider are hidden at once, and the other toolbar children fade from 0
     * to 1 and become visible again when that fade ends. The keyboard is hidden when
     * inputMethodAnimationEnabled is set.
     */
    public void collapseSearch() {
        if (cancelIconAnimating) {
            return;
        }
        cancelIconAnimating = true;
        cancelButton.setVisibility(View.INVISIBLE);
        cancelDivider.setVisibility(View.INVISIBLE);
        attachToToolbar();
        //other component
        if (state == 1) {
            // This view goes GONE when the fade ends. The end listener stays on the view's
            // animator until expandSearch replaces it with setListener(null).
            animate().alpha(0f).setDuration(animatorDuration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setVisibility(View.GONE);
                }
            }).start();
        }
        //animator
        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        va.setDuration(animatorDuration);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setToolBarAlpha((Float) animation.getAnimatedValue());
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                cancelIconAnimating = false;
                setToolBarChildVisibility(View.VISIBLE);
                clearSearchFocus();
            }
        });
        va.start();
        if (inputMethodAnimationEnabled) {
            setSoftInputVisible(false);
        }
    }

    /**
     * Toolbar side of entering search. The other toolbar children are hidden at once, their alpha
     * then runs from 1 to 0, and the input regains focus when that ends. Focus is cleared right
     * after the animator starts, and setSoftInputVisible(true) requests it again before showing
     * the keyboard.
     */
    public void expandSearch() {
        if (cancelIconAnimating) {
            return;
        }
        cancelIconAnimating = true;
        attachToToolbar();
        //other component
        if (state == 1) {
            setVisibility(View.VISIBLE);
            setAlpha(0f);
            cancelButton.setVisibility(View.VISIBLE);
            cancelDivider.setVisibility(View.VISIBLE);
            animate().alpha(1f).setDuration(animatorDuration).setListener(null).start();
        }
        setToolBarChildVisibility(View.GONE);
        //animator
        ValueAnimator va = ValueAnimator.ofFloat(1f, 0f);
        va.setDuration(animatorDuration);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setToolBarAlpha((Float) animation.getAnimatedValue());
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                cancelIconAnimating = false;
                requestSearchFocus();
            }
        });
        va.start();
        clearSearchFocus();
        if (inputMethodAnimationEnabled) {
            setSoftInputVisible(true);
        }
    }

    /**
     * The same text becomes both hintText's displayed text and the search view's query hint.
     */
    public void setQueryHint(CharSequence query) {
        if (hintText != null) {
            hintText.setText(query);
        }
        if (searchView != null) {
            searchView.setQueryHint(query);
        }
    }
}
