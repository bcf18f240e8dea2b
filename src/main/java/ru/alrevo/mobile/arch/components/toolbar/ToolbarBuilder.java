/*
 * Collects a toolbar's settings through setters and withMenuItems; apply then writes them onto a
 * Toolbar view and returns a ToolbarManagerImpl that wraps it. Nothing touches the view before
 * apply, so settings can be given in any order. Fields left at 0, null or false are skipped. Menu
 * actions are looked up by item id at click time, so an action added after apply still reaches
 * that toolbar.
 */
package ru.alrevo.mobile.arch.components.toolbar;

import android.util.SparseArray;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.MenuRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Describes a screen's toolbar: which view it is, its title, back arrow and menu. apply sets it
 * all on the toolbar view.
 */
public class ToolbarBuilder {

    @IdRes
    private int toolbarId;

    @StringRes
    private int titleId;

    @Nullable
    private String title;

    private boolean showNavigationBackArrow;

    /**
     * When set, this replaces the toolbar's navigation click handling, whether or not the back
     * arrow is shown.
     */
    @Nullable
    private Function0<Unit> onNavigationBackClickListener;

    @MenuRes
    private int menuId;

    /**
     * Boxed so that null can mean keeping the toolbar's own elevation.
     */
    @Nullable
    private Float elevation;

    @ColorRes
    private int menuItemsColor;

    /**
     * Keyed by menu item id; registering the same id twice keeps the later action.
     */
    private final SparseArray<Function0<Unit>> menuItemClickListeners = new SparseArray<>();

    public int getToolbarId() {
        return toolbarId;
    }

    public void setToolbarId(@IdRes int toolbarId) {
        this.toolbarId = toolbarId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(@StringRes int titleId) {
        this.titleId = titleId;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    public boolean getShowNavigationBackArrow() {
        return showNavigationBackArrow;
    }

    public void setShowNavigationBackArrow(boolean showNavigationBackArrow) {
        this.showNavigationBackArrow = showNavigationBackArrow;
    }

    @Nullable
    public Function0<Unit> getOnNavigationBackClickListener() {
        return onNavigationBackClickListener;
    }

    public void setOnNavigationBackClickListener(@Nullable Function0<Unit> onNavigationBackClickListener) {
        this.onNavigationBackClickListener = onNavigationBackClickListener;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(@MenuRes int menuId) {
        this.menuId = menuId;
    }

    @Nullable
    public Float getElevation() {
        return elevation;
    }

    public void setElevation(@Nullable Float elevation) {
        this.elevation = elevation;
    }

    public int getMenuItemsColor() {
        return menuItemsColor;
    }

    /**
     * Tints the icons of the inflated menu; 0 keeps them as drawn.
     */
    public void setMenuItemsColor(@ColorRes int menuItemsColor) {
        this.menuItemsColor = menuItemsColor;
    }

    /**
     * The action runs when the menu item with this id is clicked.
     */
    public ToolbarBuilder withMenuItems(@IdRes int itemId, Function0<Unit> onClick) {
        menuItemClickListeners.put(itemId, onClick);
        return this;
    }

    /**
     * A string title wins over titleId; a zero titleId or menuId leaves that part unset.
     */
    public ToolbarManager apply(Toolbar toolbar) {
        // Example: with title "Profile" and a titleId both set, the toolbar shows "Profile"; with
        // a null title and a titleId of 0, the current title stays.
        if (title != null) {
            toolbar.setTitle(title);
        } else if (titleId != 0) {
            toolbar.setTitle(titleId);
        }
        if (showNavigationBackArrow) {
            // Showing the arrow does not wire a click by itself; that needs
            // onNavigationBackClickListener.
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        }
        if (elevation != null) {
            toolbar.setElevation(elevation);
        }
        if (onNavigationBackClickListener != null) {
            // Copied to a local variable so the lambda keeps this listener even if the field is
            // changed later.
            Function0<Unit> listener = onNavigationBackClickListener;
            toolbar.setNavigationOnClickListener(v -> listener.invoke());
        }
        if (menuId != 0) {
            // Clearing first stops a second apply on the same toolbar from adding the menu items
            // twice.
            toolbar.getMenu().clear();
            toolbar.inflateMenu(menuId);
            if (menuItemsColor != 0) {
                int color = ContextCompat.getColor(toolbar.getContext(), menuItemsColor);
                for (int index = 0; index < toolbar.getMenu().size(); index++) {
                    MenuItem menuItem = toolbar.getMenu().getItem(index);
                    Drawable icon = menuItem.getIcon();
                    if (icon != null) {
                        // mutate gives this item its own drawable state, so the tint does not
                        // recolour other users of the same icon.
                        icon = DrawableCompat.wrap(icon).mutate();
                        DrawableCompat.setTint(icon, color);
                        menuItem.setIcon(icon);
                    }
                }
            }
            // This listener is set only when a menu was inflated; an item id with no registered
            // action returns false, reporting the click as unhandled.
            toolbar.setOnMenuItemClickListener(item -> {
                Function0<Unit> action = menuItemClickListeners.get(item.getItemId());
                if (action == null) {
                    return false;
                }
                action.invoke();
                return true;
            });
        }
        // A new manager is made on each apply; it holds the toolbar, not this builder.
        return new ToolbarManagerImpl(toolbar);
    }
}
