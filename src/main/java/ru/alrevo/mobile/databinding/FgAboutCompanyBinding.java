/*
 * Wraps the view tree of the fg_about_company layout in one object whose final fields hold every
 * view the screen's code needs, found by id, so callers reach them without their own lookups.
 * Either inflate overload builds the tree from that layout, optionally appends it to a parent, and
 * passes it to bind; bind can also be called directly on a tree inflated elsewhere. bind looks up
 * the twenty-five ids in a fixed order and, at the first one that is absent, throws a
 * NullPointerException naming that id, so a returned binding has no null field. The root itself
 * must be a LinearLayout, since bind casts it to one.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.rd.PageIndicatorView;

import ru.alrevo.mobile.R;

/**
 * Instances come only from bind, because the constructor is private; all fields are final, so a
 * binding keeps the same view references for its whole life even if the tree is changed later.
 */
public final class FgAboutCompanyBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot; it is a LinearLayout only
     * because bind casts it before construction.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below holds the view whose id is the field name in snake case, e.g.
     * aboutCompanyAccountsAmountTv comes from about_company_accounts_amount_tv; bind checks them
     * in the same order as these fields are declared.
     */
    @NonNull
    public final TextView aboutCompanyAccountsAmountTv;

    @NonNull
    public final TextView aboutCompanyAccountsTv;

    @NonNull
    public final PageIndicatorView aboutCompanyAppPi;

    @NonNull
    public final ViewPager aboutCompanyAppVp;

    @NonNull
    public final TextView aboutCompanyClientsTv;

    @NonNull
    public final ImageView aboutCompanyClockImg;

    @NonNull
    public final ImageView aboutCompanyDeviceImg;

    /**
     * Declared as plain View, so whatever view class the layout uses for this id is accepted.
     */
    @NonNull
    public final View aboutCompanyDivider;

    @NonNull
    public final TextView aboutCompanyForInvestmentTv;

    @NonNull
    public final TextView aboutCompanyGoalTv;

    @NonNull
    public final ImageButton aboutCompanyGooglePlayBtn;

    @NonNull
    public final ImageView aboutCompanyImg;

    @NonNull
    public final TextView aboutCompanyInvestorResultTv;

    @NonNull
    public final TextView aboutCompanyInvestorsAmountTv;

    @NonNull
    public final TextView aboutCompanyInvestorsTv;

    @NonNull
    public final TextView aboutCompanyLoadAppTv;

    @NonNull
    public final Button aboutCompanyOpenAccBtn;

    @NonNull
    public final ImageView aboutCompanyPersonImg;

    @NonNull
    public final TextView aboutCompanyResultTv;

    @NonNull
    public final TextView aboutCompanySizeTv;

    @NonNull
    public final ImageView aboutCompanyStarImg;

    @NonNull
    public final NestedScrollView aboutCompanySv;

    @NonNull
    public final TextView aboutCompanyTv;

    @NonNull
    public final TextView aboutCompanyYearsTv;

    @NonNull
    public final MaterialToolbar toolbar;

    private FgAboutCompanyBinding(@NonNull LinearLayout rootView,
            @NonNull TextView aboutCompanyAccountsAmountTv, @NonNull TextView aboutCompanyAccountsTv,
            @NonNull PageIndicatorView aboutCompanyAppPi, @NonNull ViewPager aboutCompanyAppVp,
            @NonNull TextView aboutCompanyClientsTv, @NonNull ImageView aboutCompanyClockImg,
            @NonNull ImageView aboutCompanyDeviceImg, @NonNull View aboutCompanyDivider,
            @NonNull TextView aboutCompanyForInvestmentTv, @NonNull TextView aboutCompanyGoalTv,
            @NonNull ImageButton aboutCompanyGooglePlayBtn, @NonNull ImageView aboutCompanyImg,
            @NonNull TextView aboutCompanyInvestorResultTv,
            @NonNull TextView aboutCompanyInvestorsAmountTv,
            @NonNull TextView aboutCompanyInvestorsTv, @NonNull TextView aboutCompanyLoadAppTv,
            @NonNull Button aboutCompanyOpenAccBtn, @NonNull ImageView aboutCompanyPersonImg,
            @NonNull TextView aboutCompanyResultTv, @NonNull TextView aboutCompanySizeTv,
            @NonNull ImageView aboutCompanyStarImg, @NonNull NestedScrollView aboutCompanySv,
            @NonNull TextView aboutCompanyTv, @NonNull TextView aboutCompanyYearsTv,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.aboutCompanyAccountsAmountTv = aboutCompanyAccountsAmountTv;
        this.aboutCompanyAccountsTv = aboutCompanyAccountsTv;
        this.aboutCompanyAppPi = aboutCompanyAppPi;
        this.aboutCompanyAppVp = aboutCompanyAppVp;
        this.aboutCompanyClientsTv = aboutCompanyClientsTv;
        this.aboutCompanyClockImg = aboutCompanyClockImg;
        this.aboutCompanyDeviceImg = aboutCompanyDeviceImg;
        this.aboutCompanyDivider = aboutCompanyDivider;
        this.aboutCompanyForInvestmentTv = aboutCompanyForInvestmentTv;
        this.aboutCompanyGoalTv = aboutCompanyGoalTv;
        this.aboutCompanyGooglePlayBtn = aboutCompanyGooglePlayBtn;
        this.aboutCompanyImg = aboutCompanyImg;
        this.aboutCompanyInvestorResultTv = aboutCompanyInvestorResultTv;
        this.aboutCompanyInvestorsAmountTv = aboutCompanyInvestorsAmountTv;
        this.aboutCompanyInvestorsTv = aboutCompanyInvestorsTv;
        this.aboutCompanyLoadAppTv = aboutCompanyLoadAppTv;
        this.aboutCompanyOpenAccBtn = aboutCompanyOpenAccBtn;
        this.aboutCompanyPersonImg = aboutCompanyPersonImg;
        this.aboutCompanyResultTv = aboutCompanyResultTv;
        this.aboutCompanySizeTv = aboutCompanySizeTv;
        this.aboutCompanyStarImg = aboutCompanyStarImg;
        this.aboutCompanySv = aboutCompanySv;
        this.aboutCompanyTv = aboutCompanyTv;
        this.aboutCompanyYearsTv = aboutCompanyYearsTv;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same root that was passed to bind, already typed as LinearLayout so callers need
     * no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false): the tree is built without a parent, so the
     * root's layout_* attributes get no parent LayoutParams, and the caller must add getRoot() to
     * a container itself.
     */
    @NonNull
    public static FgAboutCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fg_about_company and binds it; when attachToParent is true the root is appended as
     * the parent's last child before bind runs, so if bind then throws, the root is already in the
     * parent when the exception leaves.
     */
    @NonNull
    public static FgAboutCompanyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets LayoutInflater build the root's LayoutParams from the
        // parent without attaching it, so the addView below is the only place the tree joins the
        // parent.
        View root = inflater.inflate(R.layout.fg_about_company, parent, false);
        // This branch calls parent.addView, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated root whether or not it was attached, so both paths get
        // the same lookups and checks.
        return bind(root);
    }

    /**
     * Binds an existing tree: each required id is looked up below rootView, and any failed check
     * breaks out of the labeled block into the throw; the return inside the block is its only
     * normal exit. Example: if a layout lacks both about_company_goal_tv and toolbar, the goal
     * check comes first, so the message names about_company_goal_tv and toolbar is never looked
     * up.
     */
    @NonNull
    public static FgAboutCompanyBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.about_company_accounts_amount_tv;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment; a view with this id but of another class fails here with
            // ClassCastException rather than with the NullPointerException below.
            TextView aboutCompanyAccountsAmountTv = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanyAccountsAmountTv == null) {
                break missingId;
            }

            id = R.id.about_company_accounts_tv;
            TextView aboutCompanyAccountsTv = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanyAccountsTv == null) {
                break missingId;
            }

            id = R.id.about_company_app_pi;
            PageIndicatorView aboutCompanyAppPi = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanyAppPi == null) {
                break missingId;
            }

            id = R.id.about_company_app_vp;
            ViewPager aboutCompanyAppVp = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanyAppVp == null) {
                break missingId;
            }

            id = R.id.about_company_clients_tv;
            TextView aboutCompanyClientsTv = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanyClientsTv == null) {
                break missingId;
            }

            id = R.id.about_company_clock_img;
            ImageView aboutCompanyClockImg = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanyClockImg == null) {
                break missingId;
            }

            id = R.id.about_company_device_img;
            ImageView aboutCompanyDeviceImg = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanyDeviceImg == null) {
                break missingId;
            }

            id = R.id.about_company_divider;
            // With View as the declared type, this lookup can fail only on absence, never on a
            // class mismatch.
            View aboutCompanyDivider = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanyDivider == null) {
                break missingId;
            }

            id = R.id.about_company_for_investment_tv;
            TextView aboutCompanyForInvestmentTv = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanyForInvestmentTv == null) {
                break missingId;
            }

            id = R.id.about_company_goal_tv;
            TextView aboutCompanyGoalTv = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanyGoalTv == null) {
                break missingId;
            }

            id = R.id.about_company_google_play_btn;
            ImageButton aboutCompanyGooglePlayBtn = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanyGooglePlayBtn == null) {
                break missingId;
            }

            id = R.id.about_company_img;
            ImageView aboutCompanyImg = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanyImg == null) {
                break missingId;
            }

            id = R.id.about_company_investor_result_tv;
            TextView aboutCompanyInvestorResultTv = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanyInvestorResultTv == null) {
                break missingId;
            }

            id = R.id.about_company_investors_amount_tv;
            TextView aboutCompanyInvestorsAmountTv = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanyInvestorsAmountTv == null) {
                break missingId;
            }

            id = R.id.about_company_investors_tv;
            TextView aboutCompanyInvestorsTv = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanyInvestorsTv == null) {
                break missingId;
            }

            id = R.id.about_company_load_app_tv;
            TextView aboutCompanyLoadAppTv = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanyLoadAppTv == null) {
                break missingId;
            }

            id = R.id.about_company_open_acc_btn;
            Button aboutCompanyOpenAccBtn = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanyOpenAccBtn == null) {
                break missingId;
            }

            id = R.id.about_company_person_img;
            ImageView aboutCompanyPersonImg = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanyPersonImg == null) {
                break missingId;
            }

            id = R.id.about_company_result_tv;
            TextView aboutCompanyResultTv = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanyResultTv == null) {
                break missingId;
            }

            id = R.id.about_company_size_tv;
            TextView aboutCompanySizeTv = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanySizeTv == null) {
                break missingId;
            }

            id = R.id.about_company_star_img;
            ImageView aboutCompanyStarImg = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanyStarImg == null) {
                break missingId;
            }

            id = R.id.about_company_sv;
            NestedScrollView aboutCompanySv = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanySv == null) {
                break missingId;
            }

            id = R.id.about_company_tv;
            TextView aboutCompanyTv = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanyTv == null) {
                break missingId;
            }

            id = R.id.about_company_years_tv;
            TextView aboutCompanyYearsTv = ViewBindings.findChildViewById(rootView, id);
            if (aboutCompanyYearsTv == null) {
                break missingId;
            }

            // Checked last, so a layout missing only the toolbar still runs all twenty-four
            // earlier lookups before failing.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; a root of any other class that holds
            // all the ids fails here with ClassCastException after every lookup succeeded.
            return new FgAboutCompanyBinding((LinearLayout) rootView, aboutCompanyAccountsAmountTv,
                    aboutCompanyAccountsTv, aboutCompanyAppPi, aboutCompanyAppVp,
                    aboutCompanyClientsTv, aboutCompanyClockImg, aboutCompanyDeviceImg,
                    aboutCompanyDivider, aboutCompanyForInvestmentTv, aboutCompanyGoalTv,
                    aboutCompanyGooglePlayBtn, aboutCompanyImg, aboutCompanyInvestorResultTv,
                    aboutCompanyInvestorsAmountTv, aboutCompanyInvestorsTv, aboutCompanyLoadAppTv,
                    aboutCompanyOpenAccBtn, aboutCompanyPersonImg, aboutCompanyResultTv,
                    aboutCompanySizeTv, aboutCompanyStarImg, aboutCompanySv, aboutCompanyTv,
                    aboutCompanyYearsTv, toolbar);
        }
        // getResourceName gives the full package:type/entry form, e.g. R.id.toolbar becomes
        // "ru.alrevo.mobile:id/toolbar", so the message names the exact id.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is returned; the whole call fails with this one unchecked exception,
        // whose message reads e.g. "Missing required view with ID:
        // ru.alrevo.mobile:id/about_company_sv".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
