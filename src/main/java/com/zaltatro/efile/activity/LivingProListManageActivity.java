/*
 * Lists live entries and lets the user flip one flag on each entry by tapping it. The intent extra
 * key_skip_type chooses the flag: the hidden flag in mode 1, the locked flag otherwise. Both list
 * views share one click handler body. That body mutates the tapped Live object, writes the change
 * through DB_DAO in updateSkip, and re-sets currType so the layout redraws. Two search fields pass
 * their text to the layout as filter variables, and the layout decides how that text is applied.
 */
package com.zaltatro.efile.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.ActivityChannellistManageBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class LivingProListManageActivity extends BaseActivity {
    private ActivityChannellistManageBinding binding;

    private List<Live> proList;
    private static final String TAG = "LivingProListManageActivity";

    /**
     * Chooses which flag a tap flips: 1 means the hidden flag and the skip table, and any other
     * value means the locked flag and the lock table.
     */
    private int type = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_channellist_manage);

        // A missing key_skip_type extra falls back to 1, so the screen opens in hidden mode unless
        // the caller says otherwise.
        type = getIntent().getIntExtra("key_skip_type",1);

        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {

        binding.setCurrType(type);

        // The layout gets the full list of live entries from SeparateS1Product as skipProList, and
        // both list views are bound through the layout rather than through adapters set here.
        binding.setSkipProList(SeparateS1Product.getAllLiveList(true));
    }

    private void initView() {
        binding.lvProlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "点击了：" + position);
                // The item is the object the adapter holds, so flipping its flag in place changes
                // what the list shows on the next rebind.
                Live curr = (Live) parent.getItemAtPosition(position);
                if(type == 1){
                    curr.setIsHidden(!curr.getIsHidden());
                    // updateSkip gets the flag's new value: a tap that turns hidden from false to
                    // true adds a skip row, and the next tap on the same entry deletes it.
                    updateSkip(curr.getIsHidden(), curr);
                }else{
                    curr.setIsLocked(!curr.getIsLocked());
                    updateSkip(curr.getIsLocked(), curr);
                }
                // Setting currType again with the same value still makes the generated binding
                // rebind, which redraws both lists with the changed flag.
                binding.setCurrType(type);
            }
        });

        // Taps in the second list run the same toggle as the first, so an entry can be flipped
        // back from either list.
        binding.lvRemovelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Live curr = (Live) parent.getItemAtPosition(position);
                LogsOut.v(TAG, "点击了：" + position + ";" + curr.getIsHidden());
                if(type == 1){
                    curr.setIsHidden(!curr.getIsHidden());
                    updateSkip(curr.getIsHidden(), curr);
                }else{
                    curr.setIsLocked(!curr.getIsLocked());
                    updateSkip(curr.getIsLocked(), curr);
                }

                binding.setCurrType(type);
            }
        });

        binding.etProlistSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogsOut.v(TAG, "beforeTextChanged,charSequence="+charSequence);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogsOut.v(TAG, "onTextChanged,charSequence="+charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogsOut.v(TAG, "afterTextChanged,editable="+editable.toString());
                // Only the finished text is used; the other two callbacks just log.
                binding.setTextProList(editable.toString());
            }
        });
        binding.etRemovelistSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogsOut.v(TAG, "beforeTextChanged,charSequence="+charSequence);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogsOut.v(TAG, "onTextChanged,charSequence="+charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogsOut.v(TAG, "afterTextChanged,editable="+editable.toString());
                binding.setTextSkipList(editable.toString());
            }
        });
    }

    // The lock state (type != 1) or the hidden state (type 1) is written to the database here.
    private void updateSkip(boolean isAdd, Live live){
        // The mode check comes first. With type 2 and isAdd true the entry goes to addLock, and
        // with type 1 and isAdd false it goes to deleteSkip.
        if(type != 1){
            if(isAdd){
                DB_DAO.getInstance(this).addLock(live);
            }else{
                DB_DAO.getInstance(this).deleteLock(live);
            }
        }else if(isAdd){
            DB_DAO.getInstance(this).addSkip(live);
        }else{
            DB_DAO.getInstance(this).deleteSkip(live);
        }
    }
}
