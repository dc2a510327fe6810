/*
 * Shows the app version, a list of keys from the update info, and a button that starts a version
 * check. Tapping a key opens an alert with the value at the same index in the update info's value
 * list. Data and listeners are set up in onStart, so they are rebuilt each time the fragment
 * becomes visible.
 */
package com.zaltatro.efile.activity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.controls.adapter.StringAdapter;
import com.zaltatro.efile.controls.handler.UpdateHandler;
import com.zaltatro.efile.controls.update.GetServerUrl;
import com.zaltatro.efile.controls.update.UpdateCheck;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.databinding.FragmentVersionBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class FragmentTVRenew extends Fragment {

	private static final String TAG = "FragmentVersion";
	private FragmentVersionBinding binding;

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public @Nullable
	View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater,R.layout.fragment_version,container,false);
		return binding.getRoot();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs after onCreateView, so binding is ready. On every start a new adapter is built from
		// the latest update info, and the listeners are assigned again.
		initData();
		initListener();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		LogsOut.i(TAG,"setUserVisibleHint-"+isVisibleToUser);
	}

	//初始化数据
	private void initData(){
		// Joins the localized label with the version string into a single line of text.
		binding.versionText.setText( getResources().getString(R.string.settings_apkversion) + Contant.getAPKVersion(getContext(),false));
		UpdateInfo updateInfo = GetServerUrl.getUpdateInfo();
		// If no update info is available, the list keeps whatever adapter it had before, or stays
		// empty on the first start.
		if(updateInfo !=null) {
			StringAdapter adapter = new StringAdapter(getActivity(), updateInfo.getKeyList());
			binding.versionListview.setAdapter(adapter);
			adapter.setSelectedPosition(-1);
		}
	}
	
	private void initListener(){
		//检查更新
		binding.btnCheckVersion.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				// Each click creates a new checker and a handler tied to the current activity; no
				// checker is kept between clicks.
				UpdateCheck updateCheck = new UpdateCheck(getActivity(),new UpdateHandler(getActivity()));
				updateCheck.checkVersion(true);
			}
		});
		
		//列表点击事件
		binding.versionListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				LogsOut.v(TAG,"点击事件："+position);
				// The update info is fetched again at click time, so keys shown earlier are
				// matched against the current value list by index alone.
				UpdateInfo updateInfo = GetServerUrl.getUpdateInfo();
				if(updateInfo != null){
					List<String> valueList = updateInfo.getValueList();
					// Skips clicks past the end of the value list; for example, with 3 values,
					// position 3 shows nothing.
					if (valueList != null && valueList.size() > position) {
						((BaseActivity) getActivity()).showAlertDialog("", valueList.get(position), null);
					}
				}
			}
		});
	}
}
