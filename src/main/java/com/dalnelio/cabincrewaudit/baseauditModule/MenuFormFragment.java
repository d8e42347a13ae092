package com.dalnelio.cabincrewaudit.baseauditModule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.baseauditModule.baseAdapters.MenuListAdapter;
import com.dalnelio.cabincrewaudit.databinding.MasterFragmentBinding;

/**
 * The side menu of CheckFormActivity1, declared in menu_form as fragment_master. It lists one row
 * per MenuActionItem; MenuListAdapter draws the rows, opens the sections and highlights the row at
 * MenuListAdapter.clickpos.
 */
public class MenuFormFragment extends Fragment {
    MasterFragmentBinding mBinding;
    private ListView menuList;
    private MenuListAdapter menuListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = MasterFragmentBinding.inflate(inflater, container, false);
        menuList = mBinding.list;
        SetAdapter();
        return mBinding.getRoot();
    }

    /**
     * Redraws the menu so the highlight follows MenuListAdapter.clickpos. The adapter is made anew
     * when there is none yet, or when MenuListAdapter's shared activity is no longer this
     * fragment's activity (another form was opened since); otherwise the rows are just refreshed,
     * which keeps the list's scroll position.
     */
    public void SetAdapter() {
        if (menuList == null || getActivity() == null) {
            return;
        }
        if (menuListAdapter == null || MenuListAdapter.activity != getActivity()) {
            menuListAdapter = new MenuListAdapter(R.layout.row_menu_action_item, getActivity(), MenuActionItem.values());
            menuList.setAdapter(menuListAdapter);
        } else {
            menuListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter's shared activity is let go with this menu, so no finished form is kept.
        if (MenuListAdapter.activity == getActivity()) {
            MenuListAdapter.activity = null;
        }
        menuList = null;
        menuListAdapter = null;
        mBinding = null;
    }
}
