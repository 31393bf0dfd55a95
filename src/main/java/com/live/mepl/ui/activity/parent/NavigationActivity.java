/*
 * Base activity for screens with a navigation drawer, inflating the drawer layout into `binding`
 * and rebuilding the drawer on every resume. The header is filled from the stored login data, and
 * the menu list is built from three parallel resource arrays. A click listener maps each item's
 * numeric code either to an activity launch, to a restriction dialog for guests, or to a toast,
 * and then closes the drawers. `mListDataNavigations` is the one list shared by the builder, the
 * adapter and the click handler, so positions reported by the adapter index directly into it.
 */
package com.live.mepl.ui.activity.parent;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.core.Const;
import com.live.mepl.core.Enums;
import com.live.mepl.databinding.ActivityNavigationBinding;
import com.live.mepl.ui.activity.FeedbackActivity;
import com.live.mepl.ui.activity.MySubscriptionActivity;
import com.live.mepl.ui.activity.MyWalletActivity;
import com.live.mepl.ui.activity.NotificationActivity;
import com.live.mepl.ui.activity.OnlineTimeActivity;
import com.live.mepl.ui.activity.AddPlacesActivity;
import com.live.mepl.ui.activity.SettingActivity;
import com.live.mepl.ui.activity.WebViewActivity;
import com.live.mepl.ui.adapter.navigation.NavigationAdapter;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.login.ParamLogin;
import com.live.mepl.ui.models.navigation.DataNavigation;
import com.live.mepl.ui.preferences.PrefUser;
import com.live.mepl.ui.utils.ImageViewUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class NavigationActivity extends BroadcasterParentActivity {

    /**
     * Menu codes compared against each item's code, which comes from the `navigation_id` resource
     * array; an item whose id matches none of these starts nothing and only closes the drawers.
     */
    public static final int NAVIGATION_ABOUT = 101;
    public static final int NAVIGATION_SUBSCRIPTION = 102;
    public static final int NAVIGATION_WALLET = 103;
    public static final int NAVIGATION_SETTINGS = 104;
    public static final int NAVIGATION_FAQ = 105;
    public static final int NAVIGATION_ONLINE_TIME = 106;
    public static final int NAVIGATION_YANTR = 107;
    public static final int NAVIGATION_FEEDBACK = 108;
    public static final int NAVIGATION_CONTACT = 109;
    public static final int NAVIGATION_SHARE = 110;
    public static final int NAVIGATION_RATE = 111;
    public static final int NAVIGATION_TERMS = 112;
    public static final int NAVIGATION_NOTIFICATIONS = 113;
    public static final int NAVIGATION_BLOCKED_PLACES = 114;


    protected ActivityNavigationBinding binding;
    private static String TAG = NavigationActivity.class.getSimpleName();
    private NavigationAdapter navigationAdapter;
    /**
     * Shared list: filled by `getNavigationList` and handed to the adapter, so click positions
     * resolve against the same entries the adapter shows.
     */
    private List<DataNavigation> mListDataNavigations = new ArrayList<>();


    public NavigationActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `binding` must be set here, before `onResume`, because `initComponentNavigation` reads
        // the header and menu views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_navigation);
        // The click listeners below use `thisActivity` as the context for their intents and
        // toasts.
        thisActivity = this;
    }


    @Override
    protected void onResume() {
        // Rebuilding on each resume makes the header show whatever user data is stored at that
        // moment, for example after returning from a screen that changed it.
        initComponentNavigation();
        super.onResume();
    }


    private void initComponentNavigation() {
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());

        // `prefUser` is inherited and may not be set yet, so it is created lazily before any
        // stored user is read.
        if (prefUser == null) {
            prefUser = new PrefUser(this);
        }

        ParamLogin paramLogin = prefUser.getPrefUser();
        if (paramLogin != null) {
            // Runs of whitespace collapse to one space before trimming, so "  Ana   Maria " is
            // shown as "Ana Maria".
            if (features.isValidString(paramLogin.getFirstName())) {
                binding.anNavHeader.nhmTvUserName.setText(paramLogin.getFirstName().replaceAll("\\s+", " ").trim());
            }
            // The detail line ends up as the city when it is a valid string, and an empty string
            // otherwise.
            String strCity = "";
            if (paramLogin.getAddress() != null) {
                String city = paramLogin.getAddress().getCity();
                if (features.isValidString(city)) {
                    if (features.isValidString(strCity)) {
                        strCity += " - " + city;
                    } else strCity = city;

                }
            }
            binding.anNavHeader.lnhTvDetail.setText(strCity);

            try {
                // Guest sessions load the profile image by guest id, and other sessions by user
                // id; `R.mipmap.img_profile_pic` is passed as the placeholder.
                if (prefUser.getPrefUserGuestLogin()) {
                    new ImageViewUtil().setImage(features.getCurrentUserImate(paramLogin.getGuestId()), binding.anNavHeader.lnhIvUserProfile, Const.INVALID_ID, R.mipmap.img_profile_pic, null);

                } else {
                    new ImageViewUtil().setImage(features.getCurrentUserImate(paramLogin.getId()), binding.anNavHeader.lnhIvUserProfile, Const.INVALID_ID, R.mipmap.img_profile_pic, null);

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        // The list is cleared here and again inside `getNavigationList`, so repeated resumes never
        // append duplicate entries.
        mListDataNavigations.clear();
        binding.achLvNavMenu.setLayoutManager(manager);
        getNavigationList();

        // A new adapter is created on every resume, always over the same list instance.
        navigationAdapter = new NavigationAdapter(this, mListDataNavigations);
        binding.achLvNavMenu.setAdapter(navigationAdapter);

        navigationAdapter.setOnItemClickListener(new CallbackClickListner() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = null;
                // The position is looked up in the shared list, so the adapter must display
                // `mListDataNavigations` in the same order.
                int navigationCode = mListDataNavigations.get(position).getNavigationCode();

                if (navigationCode == NAVIGATION_ABOUT) {
                    intent = new Intent(thisActivity, WebViewActivity.class);
                    intent.putExtra(Enums.INTENT_KEY.WebView_Url.toString(),
                            prefConfiguration.getPrefConfiguration().getAboutUrl());
                    intent.putExtra(Enums.INTENT_KEY.Title.toString(), getString(R.string.ttl_about));

                } else if (navigationCode == NAVIGATION_NOTIFICATIONS) {
                    // Guests get a restricted-app dialog and no intent; the `isFinishing` check
                    // avoids showing a dialog on an activity that is closing.
                    if (prefUser.getPrefUserGuestLogin()) {
                        if (!baseActivity.isFinishing()) {
                            DialogMessage dialogMessage = new DialogMessage(baseActivity, false, 1);
                            dialogMessage.showDialog(getString(R.string.ttl_error), getString(R.string.txt_restricted_app), null, null, null);
                        }
                    } else {
                        intent = new Intent(thisActivity, NotificationActivity.class);
                    }
                } else if (navigationCode == NAVIGATION_SUBSCRIPTION) {
                    if (prefUser.getPrefUserGuestLogin()) {
                        if (!baseActivity.isFinishing()) {
                            DialogMessage dialogMessage = new DialogMessage(baseActivity, false, 1);
                            dialogMessage.showDialog(getString(R.string.ttl_error), getString(R.string.txt_restricted_app), null, null, null);
                        }
                    } else {
                        intent = new Intent(thisActivity, MySubscriptionActivity.class);
                        // Marks the payment screen as opened from the subscription menu entry.
                        intent.putExtra(Enums.INTENT_KEY.Payment_From.toString(), Enums.PAYMENT_FROM.Subscription.toString());
                    }

                } else if (navigationCode == NAVIGATION_WALLET) {
                    if (prefUser.getPrefUserGuestLogin()) {
                        if (!baseActivity.isFinishing()) {
                            DialogMessage dialogMessage = new DialogMessage(baseActivity, false, 1);
                            dialogMessage.showDialog(getString(R.string.ttl_error), getString(R.string.txt_restricted_app), null, null, null);
                        }
                    } else {
                        intent = new Intent(thisActivity, MyWalletActivity.class);
                    }
                } else if (navigationCode == NAVIGATION_WALLET) {
                    if (prefUser.getPrefUserGuestLogin()) {
                        if (!baseActivity.isFinishing()) {
                            DialogMessage dialogMessage = new DialogMessage(baseActivity, false, 1);
                            dialogMessage.showDialog(getString(R.string.ttl_error), getString(R.string.txt_restricted_app), null, null, null);
                        }
                    } else {
                        intent = new Intent(thisActivity, MyWalletActivity.class);
                    }
                } else if (navigationCode == NAVIGATION_FAQ) {
                    intent = new Intent(thisActivity, WebViewActivity.class);
                    intent.putExtra(Enums.INTENT_KEY.WebView_Url.toString(),
                            prefConfiguration.getPrefConfiguration().getFaq());
                    intent.putExtra(Enums.INTENT_KEY.Title.toString(), getString(R.string.ttl_faq));

                } else if (navigationCode == NAVIGATION_ONLINE_TIME) {
                    // Online time opens only when the application object flags the user as a
                    // broadcaster; anyone else gets a long toast instead.
                    if (((MeplLiveApp) getApplicationContext()).isBroadcaster) {
                        intent = new Intent(thisActivity, OnlineTimeActivity.class);
                    } else {
                        Toast.makeText(thisActivity, getResources().getString(R.string.err_functionality_not_availble_broadcaster), Toast.LENGTH_LONG).show();
                    }
                } else if (navigationCode == NAVIGATION_YANTR) {
                    intent = new Intent(thisActivity, WebViewActivity.class);
                    intent.putExtra(Enums.INTENT_KEY.WebView_Url.toString(),
                            prefConfiguration.getPrefConfiguration().getPowerfulUrl());


                } else if (navigationCode == NAVIGATION_FEEDBACK) {
                    if (prefUser.getPrefUserGuestLogin()) {
                        if (!baseActivity.isFinishing()) {
                            DialogMessage dialogMessage = new DialogMessage(baseActivity, false, 1);
                            dialogMessage.showDialog(getString(R.string.ttl_error), getString(R.string.txt_restricted_app), null, null, null);
                        }
                    } else {
                        intent = new Intent(thisActivity, FeedbackActivity.class);

                    }

                } else if (navigationCode == NAVIGATION_CONTACT) {
                    intent = new Intent(thisActivity, WebViewActivity.class);
                    intent.putExtra(Enums.INTENT_KEY.WebView_Url.toString(),
                            prefConfiguration.getPrefConfiguration().getContactUsUrl());
                    intent.putExtra(Enums.INTENT_KEY.Title.toString(), getString(R.string.ttl_help_support));

                } else if (navigationCode == NAVIGATION_SHARE) {

                } else if (navigationCode == NAVIGATION_RATE) {


                } else if (navigationCode == NAVIGATION_TERMS) {
                    intent = new Intent(thisActivity, WebViewActivity.class);
                    intent.putExtra(Enums.INTENT_KEY.WebView_Url.toString(),
                            prefConfiguration.getPrefConfiguration().getTermsAndConditionsUrl());
                    intent.putExtra(Enums.INTENT_KEY.Title.toString(), getString(R.string.ttl_terms_and_conditions));

                } else if (navigationCode == NAVIGATION_BLOCKED_PLACES) {
                    intent = new Intent(thisActivity, AddPlacesActivity.class);
                } else if (navigationCode == NAVIGATION_SETTINGS) {
                    intent = new Intent(thisActivity, SettingActivity.class);
                }

                // The intent stays null when a dialog or toast was shown, or when no branch
                // matched, and in those cases nothing is started.
                if (intent != null) {
                    startActivity(intent);
                }

                // The drawers close after every click, including clicks that were blocked or
                // matched nothing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.drawerLayout.closeDrawers();
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

            @Override
            public void onItemCheckedChanged(View view, int position, boolean isChecked) {

            }
        });

        binding.anLlSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `logoutUser` is inherited; sign-out is wired on each resume, together with the
                // menu.
                logoutUser();
            }
        });
    }


    /**
     * Builds one entry per id in `navigation_id`, pairing the name and icon at the same index.
     * With 3 ids, the name and image arrays need at least 3 entries each, or indexing them throws.
     * Entries keep the order of the resource arrays.
     */
    public void getNavigationList() {
        mListDataNavigations.clear();
        String[] listSt = getResources().getStringArray(R.array.navigation_name);
        int[] idSt = getResources().getIntArray(R.array.navigation_id);
        // Icons are resolved as resource ids, not raw values, which is why a typed array is read
        // for them.
        int[] imgSt = getTypedArray(R.array.navigation_image);
        for (int i = 0; i < idSt.length; i++) {
            DataNavigation navigation = new DataNavigation();
            navigation.setNavigationName(listSt[i]);
            navigation.setNavigationCode(idSt[i]);
            navigation.setImageId(imgSt[i]);
            mListDataNavigations.add(navigation);
        }
    }


    /**
     * Returns the resource id at each index of a typed array resource; an entry that is not a
     * resource reference yields 0, the default passed to `getResourceId`.
     */
    public int[] getTypedArray(int name) {
        TypedArray icons = getResources().obtainTypedArray(name);
        int total = icons.length();
        int[] imgArray = new int[total];
        for (int i = 0; i < total; i++) {
            imgArray[i] = icons.getResourceId(i, 0);
        }
        // Recycling must come after every id has been read, because the typed array cannot be used
        // once it is recycled.
        icons.recycle();
        return imgArray;
    }


    /**
     * The lifecycle overrides below only delegate to the superclass.
     */
    @Override
    protected void onPause() {

        super.onPause();
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
