package com.platform.usercenter.ac.support.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.platform.usercenter.account.support.R;

/**
 * Base of the usercenter's support pages: a toolbar over a container that shows one fragment.
 */
public class BaseModToolbarActivity extends AppCompatActivity {
    protected Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_mod_toolbar);
        mToolbar = findViewById(R.id.tb);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    public Context getSelfContext() {
        return this;
    }

    /** Sets the toolbar's title, its back button and its menu (0: none) with the menu's listener. */
    public void updateToolBar(String title, boolean showBack, int menuRes, Toolbar.OnMenuItemClickListener listener) {
        mToolbar.setTitle(title);
        if (showBack) {
            mToolbar.setNavigationIcon(R.drawable.ac_support_toolbar_back);
        } else {
            mToolbar.setNavigationIcon(null);
        }
        mToolbar.getMenu().clear();
        if (menuRes != 0) {
            mToolbar.inflateMenu(menuRes);
        }
        mToolbar.setOnMenuItemClickListener(listener);
    }

    /** Shows the fragment in the container, with the arguments when given. */
    public void showNewFragment(Fragment fragment, int containerId, Bundle args, boolean animation) {
        if (args != null) {
            fragment.setArguments(args);
        }
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }
}
