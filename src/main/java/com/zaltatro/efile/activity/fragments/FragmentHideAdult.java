/*
 * Settings switch for hiding adult content: its checked state is read from the "hideadult"
 * preference, true by default, and each change is written back, pushed to SeparateS1Product as the
 * inverse show-adult flag, and confirmed with a toast.
 */
package com.zaltatro.efile.activity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.utils.MySharedPreferences;

/**
 * 隐藏成人内容：与 FragmentMy 的开关一样保存在 "hideadult"，并同步 SeparateS1Product
 */
public class FragmentHideAdult extends Fragment {

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_switch, container, false);
        ((TextView) v.findViewById(R.id.switch_title)).setText(R.string.settings_function_hideadult);
        final Switch switch_sw = v.findViewById(R.id.switch_sw);
        // Set before the listener is attached, so loading the stored value neither saves it again
        // nor shows a toast.
        switch_sw.setChecked(MySharedPreferences.getBooleanValue(getContext(), "hideadult", true));
        // A click anywhere on the row flips the switch, which fires the listener below.
        v.findViewById(R.id.switch_ll).setOnClickListener(view -> switch_sw.setChecked(!switch_sw.isChecked()));
        switch_sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            MySharedPreferences.saveBooleanValue(getActivity(), "hideadult", isChecked);
            // Inverted: checked means hide, so checked true sets show-adult to false.
            SeparateS1Product.setIsShowAdult(!isChecked);
            ToastUtils.showShort(R.string.weather_set_success);
        });
        return v;
    }
}
