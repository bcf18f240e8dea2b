package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link AccountTypeListHeaderItemModel_} instances.
 */
@EpoxyBuildScope
public interface AccountTypeListHeaderItemModelBuilder {
    /**
     * Every setter returns the builder so calls can be chained. The id identifies the model when
     * the list is diffed, so headers in one list should get distinct ids.
     */
    AccountTypeListHeaderItemModelBuilder id(long id);

    AccountTypeListHeaderItemModelBuilder id(long id1, long id2);

    AccountTypeListHeaderItemModelBuilder id(CharSequence key);

    AccountTypeListHeaderItemModelBuilder id(CharSequence key, long id);

    /**
     * Combines any number of numeric parts into a single id.
     */
    AccountTypeListHeaderItemModelBuilder id(Number... ids);

    AccountTypeListHeaderItemModelBuilder id(CharSequence arg0, CharSequence... args);

    /**
     * The title can come from a string resource, a formatted resource or literal text.
     */
    AccountTypeListHeaderItemModelBuilder title(int titleRes);

    /**
     * formatArgs fill the placeholders in the string resource.
     */
    AccountTypeListHeaderItemModelBuilder title(int titleRes, Object... formatArgs);

    AccountTypeListHeaderItemModelBuilder title(CharSequence title);

    /**
     * Picks the plural form of titleRes for quantity, then formats it with formatArgs. For
     * example, quantity 1 and quantity 5 can select different wordings.
     */
    AccountTypeListHeaderItemModelBuilder titleQuantityRes(int titleRes, int quantity,
            Object... formatArgs);
    /**
     * Set an action to perform when this model is bound.
     */
    AccountTypeListHeaderItemModelBuilder onBind(
            OnModelBoundListener<AccountTypeListHeaderItemModel_, AccountTypeListHeaderItem> listener);

    /**
     * Set an action to perform when this model is unbound.
     */
    AccountTypeListHeaderItemModelBuilder onUnbind(
            OnModelUnboundListener<AccountTypeListHeaderItemModel_, AccountTypeListHeaderItem> listener);

    /**
     * Set an action to perform when the visibility of this model changes.
     */
    AccountTypeListHeaderItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<AccountTypeListHeaderItemModel_, AccountTypeListHeaderItem> listener);

    /**
     * Set an action to perform when the change in visibility percentage of this model changes.
     */
    AccountTypeListHeaderItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<AccountTypeListHeaderItemModel_, AccountTypeListHeaderItem> listener);

    /**
     * An override to configure how many spans this model should take up.
     */
    AccountTypeListHeaderItemModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
