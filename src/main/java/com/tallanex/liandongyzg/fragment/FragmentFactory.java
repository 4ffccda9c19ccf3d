/*
 * Builds the screen Fragment for an integer position and caches it in a static SparseArray, so a
 * later call with the same position returns the same instance for as long as the class stays
 * loaded. Positions 0 to 3 are handled by literal cases and 5 to 16 by the private named
 * constants. No other position creates anything.
 */
package com.tallanex.liandongyzg.fragment;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

public class FragmentFactory {
    /**
     * Static, so cached fragments outlive any single caller. Nothing here ever removes an entry.
     */
    private static SparseArray<Fragment> fragmentSparseArray=new SparseArray<>();
    /**
     * These are private, so callers must pass the raw numbers. The values 5 to 16 do not overlap
     * the literal cases 0 to 3.
     */
    private static final int MSG_ACTIVE = 5;
    private static final int MSG_ORDER = 6;
    private static final int MSG_OS = 8;
    private static final int MSG_SUPER = 7;
    private static final int ORDER_ALL = 9;
    private static final int ORDER_DEL = 11;
    private static final int ORDER_PAY = 10;
    private static final int ORDER_REC = 12;
    private static final int SCHOOL_BASE = 13;
    private static final int SCHOOL_OPERATER = 15;
    private static final int SCHOOL_SKILL = 14;
    private static final int SCHOOL_WIN = 16;
    public static Fragment createFragment(int position){
        // Example: the first call with 10 finds nothing, builds a WaitPayFragment and stores it
        // under 10. A second call with 10 returns that same object without constructing another.
        Fragment baseFragment=fragmentSparseArray.get(position);
        if(baseFragment==null) {
            // A position with no case, such as 4 or 17, leaves baseFragment null.
            switch (position) {
                case 0:
                    baseFragment = new NewHomeFragment();
                    break;
                case 1:
                    baseFragment = new BusinessSchoolFragment();
                    break;
                case 2:
                    baseFragment = new ServiceCustomerProfitFragment();
                    break;
                case 3:
                    baseFragment = new PersonFragment();
                    break;
                case MSG_ORDER:
                    baseFragment = new OrderMessageFragment();
                    break;
                case MSG_SUPER:
                    baseFragment = new SuperNoticeFragment();
                    break;
                case MSG_ACTIVE:
                    baseFragment = new ActiveMerchantFragment();
                    break;
                case MSG_OS:
                    baseFragment = new OSNoticeFragment();
                    break;
                case ORDER_ALL:
                    baseFragment = new OrderAllFragment();
                    break;
                case ORDER_PAY:
                    baseFragment = new WaitPayFragment();
                    break;
                case ORDER_REC:
                    baseFragment = new WaitReceiveFragment();
                    break;
                case ORDER_DEL:
                    baseFragment = new WaitDeliverFragment();
                    break;
                case SCHOOL_BASE:
                    baseFragment = new BaseKnowledgeFragment();
                    break;
                case SCHOOL_SKILL:
                    baseFragment = new PartnerSkillFragment();
                    break;
                case SCHOOL_OPERATER:
                    baseFragment = new PartnerOperateFragment();
                    break;
                case SCHOOL_WIN:
                    baseFragment = new WinFragment();
                    break;
            }
            // Stores whatever the switch produced, including null for an unmatched position. Such
            // a position therefore builds nothing on later calls either and keeps returning null.
            fragmentSparseArray.put(position,baseFragment);
        }
        return baseFragment;
    }
}
