/*
 * Shows the installed apps that have a launcher entry in a grid, and starts the one the user
 * clicks. The list is read again from PackageManager in every onStart. Each click builds an
 * explicit MAIN/LAUNCHER intent from the clicked ResolveInfo's package and activity name.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.databinding.FragmentAppsBindingImpl;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * 应用模块（作为桌面时才有）：已安装的应用，点击打开
 */
public class FragmentApps extends Fragment implements DtvMsgWhat {
    private static final String TAG = "FragmentApps";
    /**
     * Set in onCreateView and used in onStart, which runs after the view exists.
     */
    private FragmentAppsBindingImpl binding;

    public static FragmentApps newInstance() {
        return new FragmentApps();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apps, container, false);
        binding.appsGrid.setOnItemClickListener((parent, view, position, id) -> {
            ResolveInfo info = (ResolveInfo) parent.getItemAtPosition(position);
            LogsOut.v(TAG, "打开应用：" + info.activityInfo.packageName);
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // An explicit component starts exactly the chosen activity instead of resolving the
            // intent again.
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            // The start goes through FragmentChannel's static helper, with this fragment as the
            // caller.
            FragmentChannel.safedkStartActivity(this, intent);
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 每次显示都重新读取，安装或卸载后列表即更新
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Flags 0 return every activity that matches MAIN plus LAUNCHER.
        List<ResolveInfo> apps = getContext().getPackageManager().queryIntentActivities(intent, 0);
        binding.setAppslist(apps);
    }
}
