package com.samsung.android.utilityapp.common.aboutpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.util.LayoutIds;
import app.util.StringIds;

import binding.FragmentPermissionsBinding;

/**
 * Shows the permission that PermissionsActivity hands in under "permission": "storage", or else
 * usage data access.
 */
public class PermissionsFragment extends Fragment {

    public FragmentPermissionsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_permissions, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity sets the arguments after the layout has created this fragment, so they are
        // read here rather than when the view is made.
        Bundle arguments = getArguments();
        String permission = arguments != null ? arguments.getString("permission") : null;
        if ("storage".equals(permission)) {
            binding.permissionName.setText(StringIds.permission_storage);
            binding.permissionDescription.setText(StringIds.permission_storage_description);
        } else {
            binding.permissionName.setText(StringIds.permission_usage_data_access);
            binding.permissionDescription.setText(StringIds.permission_usage_data_access_description);
        }
    }
}
