/*
 * Lets the user take a photo or pick a gallery image, then uploads it as the avatar through the
 * activity-scoped SettingGuildViewModel. Both sources end up in the injected Uri mUri: the camera
 * app writes there directly, and copy writes a gallery pick there. upload then shows progress
 * through mProgressLiveData and hides it when the call leaves loading. On success it finishes the
 * activity with RESULT_OK; on failure it shows the error message in a toast.
 */
package com.platform.usercenter.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.CustomToast;
import com.platform.usercenter.ui.BaseUserInfoInjectFragment;
import com.platform.usercenter.verify.data.ProgressBean;
import com.platform.usercenter.viewmodel.SettingGuildViewModel;

import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

/**
 * The avatar picker of SelectPictureActivity ("origin": the caller's page): a photo taken into
 * mUri (the injected photo file) or a picture from the gallery copied there; it is then set as the
 * account's avatar. On success the activity finishes with RESULT_OK.
 */
public class SelectPictureFragment extends BaseUserInfoInjectFragment {
    private static final String TAG = "SelectPictureFragment";
    private static final String KEY_ORIGIN = "origin";
    /**
     * The two request codes that onActivityResult accepts.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;

    @Inject
    public ViewModelProvider.Factory mFactory;
    public boolean mIsExp;
    public boolean mIsOpen;
    public Uri mUri;
    private SettingGuildViewModel mViewModel;

    public static SelectPictureFragment newInstance(String origin) {
        SelectPictureFragment fragment = new SelectPictureFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ORIGIN, origin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the activity, so its progress LiveData is shared with anything else in that
        // activity that uses this view model.
        mViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SettingGuildViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_picture, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EXTRA_OUTPUT has the camera app write the photo into mUri, and the flag grants it write
        // permission on that Uri, so the result needs no data.
        view.findViewById(R.id.select_picture_camera).setOnClickListener(v -> startActivityForResult(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, mUri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CAMERA));
        view.findViewById(R.id.select_picture_gallery).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY));
        view.findViewById(R.id.select_picture_cancel).setOnClickListener(v -> requireActivity().finish());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The host (BaseAccountActivity) hands each result on a second time, under another code.
        if (resultCode != Activity.RESULT_OK || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY)) {
            return;
        }
        // A gallery pick must first be copied into mUri; a missing Uri or a failed copy shows a
        // toast and skips the upload, while a camera result goes straight to upload.
        if (requestCode == REQUEST_GALLERY) {
            if (data == null || data.getData() == null || !copy(data.getData())) {
                CustomToast.showToast(requireContext(), R.string.ac_userinfo_select_picture_fail);
                return;
            }
        }
        upload();
    }

    /**
     * Copies the picked content into mUri in 8 KB chunks; returns true once the input ends without
     * an exception, and logs any exception and returns false.
     */
    private boolean copy(Uri picked) {
        try (InputStream in = requireContext().getContentResolver().openInputStream(picked);
             OutputStream out = requireContext().getContentResolver().openOutputStream(mUri)) {
            byte[] buffer = new byte[8192];
            int read;
            // read gives -1 at end of stream, and with a non-empty buffer it does not return 0.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (Exception e) {
            UCLogUtil.e(TAG, e);
            return false;
        }
    }

    private void upload() {
        // Shown before the call starts; the same tip with false hides it once a final status
        // arrives.
        mViewModel.mProgressLiveData.setValue(ProgressBean.create(R.string.ac_userinfo_select_picture_uploading, true));
        // Observed with the fragment as owner, so updates stop arriving once the fragment is
        // destroyed.
        mViewModel.updateAvatar(mUri.getPath(), mUri.toString()).observe(this, resource -> {
            // Loading updates are skipped so the spinner stays up until success or error.
            if (Resource.isLoading(resource.status)) {
                return;
            }
            mViewModel.mProgressLiveData.setValue(ProgressBean.create(R.string.ac_userinfo_select_picture_uploading, false));
            if (Resource.isSuccessed(resource.status)) {
                requireActivity().setResult(Activity.RESULT_OK);
                requireActivity().finish();
            } else {
                CustomToast.showToast(requireContext(), resource.message);
            }
        });
    }
}
