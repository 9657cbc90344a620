/*
 * Stand-in for COUI's panel fragment (com.coui.appcompat, served by no registry), written from its
 * callers: the page of a bottom panel, with a toolbar over a content area that a subclass fills
 * in initView, and a drag handle it may hide.
 */
package com.coui.appcompat.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

public class COUIPanelFragment extends Fragment {
    private View dragView;
    private Toolbar toolbar;
    private FrameLayout contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        dragView = new View(requireContext());
        root.addView(dragView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (4 * getResources().getDisplayMetrics().density)));
        toolbar = new Toolbar(requireContext());
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView = new FrameLayout(requireContext());
        contentView.setId(View.generateViewId());
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /** Fills the panel; the subclass adds its views to the content view. */
    public void initView(View view) {
    }

    public void hideDragView() {
        dragView.setVisibility(View.GONE);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public View getContentView() {
        return contentView;
    }
}
