/*
 * Holds fixed tables of attribute resource IDs, one int array per widget, behavior or
 * layout-parameter group, mixing IDs from the platform android.R, from androidx appcompat and
 * core, and from the application's own R class. All tables and two instances are created once,
 * when the class initializes, and are then shared by every caller. The instances carry no state of
 * their own and serve two hooks: one hands out a new insertion-ordered set on each call, the other
 * makes sure the flag store class is initialized and then returns the value of whatever the flag
 * supplier currently holds.
 */
package app.ui.styleable;

import flags.FlagSupplier;

import config.FlagValueSupplier;
import config.FlagDefaults;
import config.FlagStore;

import java.util.LinkedHashSet;

import factory.InstanceFactory;

import creation.ValueFactory;

/**
 * Final and without declared fields or constructors, so every instance gets the implicit
 * no-argument constructor and differs from another only by identity. Both methods below ignore
 * instance state, so any instance gives the same behavior. The static arrays belong to the class,
 * not to either instance, so reading them through an instance or through the class gives the same
 * arrays. Neither method touches the arrays; they are here only for code that reads the public
 * fields directly.
 */
public final class MaterialStyleables implements InstanceFactory, FlagValueSupplier, ValueFactory {
    /**
     * Created during static initialization, before the attribute tables, because Java runs static
     * initializers in textual order. The implicit constructor does not read the tables, so
     * creating it before they are assigned is harmless. It stays the same object for the life of
     * the class, so callers may compare it by reference.
     */
    public static final MaterialStyleables primaryInstance = new MaterialStyleables();
    /**
     * A second, separate object of the same class with identical behavior. A reference comparison
     * against primaryInstance tells the two apart even though neither holds any data, so code that
     * picks one over the other depends only on which reference it was given.
     */
    public static final MaterialStyleables secondaryInstance = new MaterialStyleables();
    
    /**
     * Every name up to the closing semicolon shares this single public static final int[]
     * declaration, so each table has the same modifiers. Final fixes only the array reference; the
     * elements can still be written, and any write would be seen by every reader, so callers must
     * treat the entries as read-only. Positions matter to any code that reads values by index:
     * appBarLayout holds 8 IDs at positions 0 to 7, with android.R.attr.background at 0, elevation
     * at 3 and statusBarForeground at 7, and inserting an entry before elevation moves it to 4.
     * The same name from different R classes, such as lineHeight, gives different IDs.
     */
    public static final int[] appBarLayout = {
        android.R.attr.background,
        android.R.attr.touchscreenBlocksFocus,
        android.R.attr.keyboardNavigationCluster,
        androidx.appcompat.R.attr.elevation,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.expanded,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.liftOnScroll,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.liftOnScrollTargetViewId,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.statusBarForeground,
    },
    
    appBarLayoutParams = {
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.layout_scrollEffect,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.layout_scrollFlags,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.layout_scrollInterpolator,
    },
    
    badge = {
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.backgroundColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.badgeGravity,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.badgeRadius,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.badgeTextColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.badgeWidePadding,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.badgeWithTextRadius,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.horizontalOffset,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.horizontalOffsetWithText,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.maxCharacterCount,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.number,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.verticalOffset,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.verticalOffsetWithText,
    },
    
    bottomSheetBehavior = {
        android.R.attr.maxWidth,
        android.R.attr.maxHeight,
        android.R.attr.elevation,
        androidx.appcompat.R.attr.backgroundTint,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.behavior_draggable,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.behavior_expandedOffset,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.behavior_fitToContents,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.behavior_halfExpandedRatio,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.behavior_hideable,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.behavior_peekHeight,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.behavior_saveFlags,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.behavior_skipCollapsed,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.gestureInsetBottomIgnored,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.marginLeftSystemWindowInsets,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.marginRightSystemWindowInsets,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.marginTopSystemWindowInsets,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.paddingBottomSystemWindowInsets,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.paddingLeftSystemWindowInsets,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.paddingRightSystemWindowInsets,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.paddingTopSystemWindowInsets,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.shapeAppearance,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.shapeAppearanceOverlay,
    },
    
    chip = {
        android.R.attr.textAppearance,
        android.R.attr.textSize,
        android.R.attr.textColor,
        android.R.attr.ellipsize,
        android.R.attr.maxWidth,
        android.R.attr.text,
        android.R.attr.checkable,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.checkedIcon,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.checkedIconEnabled,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.checkedIconTint,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.checkedIconVisible,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.chipBackgroundColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.chipCornerRadius,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.chipEndPadding,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.chipIcon,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.chipIconEnabled,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.chipIconSize,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.chipIconTint,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.chipIconVisible,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.chipMinHeight,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.chipMinTouchTargetSize,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.chipStartPadding,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.chipStrokeColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.chipStrokeWidth,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.chipSurfaceColor,
        androidx.appcompat.R.attr.closeIcon,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.closeIconEnabled,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.closeIconEndPadding,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.closeIconSize,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.closeIconStartPadding,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.closeIconTint,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.closeIconVisible,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.ensureMinTouchTargetSize,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.hideMotionSpec,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.iconEndPadding,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.iconStartPadding,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.rippleColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.shapeAppearance,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.shapeAppearanceOverlay,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.showMotionSpec,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.textEndPadding,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.textStartPadding,
    },
    
    chipGroup = {
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.checkedChip,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.chipSpacing,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.chipSpacingHorizontal,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.chipSpacingVertical,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.selectionRequired,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.singleLine,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.singleSelection,
    },
    
    clockFace = {
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.clockFaceBackgroundColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.clockNumberTextColor,
    },
    
    clockHand = {
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.clockHandColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.materialCircleRadius,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.selectorSize,
    },
    
    collapsingToolbarLayout = {
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.collapsedTitleGravity,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.collapsedTitleTextAppearance,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.collapsedTitleTextColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.contentScrim,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.expandedTitleGravity,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.expandedTitleMargin,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.expandedTitleMarginBottom,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.expandedTitleMarginEnd,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.expandedTitleMarginStart,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.expandedTitleMarginTop,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.expandedTitleTextAppearance,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.expandedTitleTextColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.extraMultilineHeightEnabled,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.forceApplySystemWindowInsetTop,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.maxLines,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.scrimAnimationDuration,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.scrimVisibleHeightTrigger,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.statusBarScrim,
        androidx.appcompat.R.attr.title,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.titleCollapseMode,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.titleEnabled,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.titlePositionInterpolator,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.toolbarId,
    },
    
    collapsingToolbarLayoutParams = {
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.layout_collapseMode,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.layout_collapseParallaxMultiplier,
    },
    
    floatingActionButtonBehavior = {
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.behavior_autoHide,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.behavior_autoShrink,
    },
    
    floatingActionButtonAutoHideBehavior = {
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.behavior_autoHide,
    },
    
    flowLayout = {
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemSpacing,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.lineSpacing,
    },
    
    foregroundLinearLayout = {
        android.R.attr.foreground,
        android.R.attr.foregroundGravity,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.foregroundInsidePadding,
    },
    
    autoCompleteTextView = {
        android.R.attr.inputType,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.simpleItemLayout,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.simpleItems,
    },
    
    materialButton = {
        android.R.attr.background,
        android.R.attr.insetLeft,
        android.R.attr.insetRight,
        android.R.attr.insetTop,
        android.R.attr.insetBottom,
        android.R.attr.checkable,
        androidx.appcompat.R.attr.backgroundTint,
        androidx.appcompat.R.attr.backgroundTintMode,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.cornerRadius,
        androidx.appcompat.R.attr.elevation,
        androidx.appcompat.R.attr.icon,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.iconGravity,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.iconPadding,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.iconSize,
        androidx.appcompat.R.attr.iconTint,
        androidx.appcompat.R.attr.iconTintMode,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.rippleColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.shapeAppearance,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.shapeAppearanceOverlay,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.strokeColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.strokeWidth,
    },
    
    materialButtonToggleGroup = {
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.checkedButton,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.selectionRequired,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.singleSelection,
    },
    
    materialCalendar = {
        android.R.attr.windowFullscreen,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.dayInvalidStyle,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.daySelectedStyle,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.dayStyle,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.dayTodayStyle,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.nestedScrollable,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.rangeFillColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.yearSelectedStyle,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.yearStyle,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.yearTodayStyle,
    },
    
    shapeableItem = {
        android.R.attr.insetLeft,
        android.R.attr.insetRight,
        android.R.attr.insetTop,
        android.R.attr.insetBottom,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemFillColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemShapeAppearance,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemShapeAppearanceOverlay,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemStrokeColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemStrokeWidth,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemTextColor,
    },
    
    materialCheckBox = {
        androidx.appcompat.R.attr.buttonTint,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.centerIfNoTextEnabled,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.useMaterialThemeColors,
    },
    
    materialRadioButton = {
        androidx.appcompat.R.attr.buttonTint,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.useMaterialThemeColors,
    },
    
    shapeAppearanceView = {
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.shapeAppearance,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.shapeAppearanceOverlay,
    },
    
    materialTextViewLineHeight = {
        android.R.attr.letterSpacing,
        android.R.attr.lineHeight,
        androidx.appcompat.R.attr.lineHeight,
    },
    
    textAppearanceLineHeight = {
        android.R.attr.textAppearance,
        android.R.attr.lineHeight,
        androidx.appcompat.R.attr.lineHeight,
    },
    
    materialToolbar = {
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.logoAdjustViewBounds,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.logoScaleType,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.navigationIconTint,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.subtitleCentered,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.titleCentered,
    },
    
    navigationView = {
        android.R.attr.layout_gravity,
        android.R.attr.background,
        android.R.attr.fitsSystemWindows,
        android.R.attr.maxWidth,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.bottomInsetScrimEnabled,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.dividerInsetEnd,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.dividerInsetStart,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.drawerLayoutCornerSize,
        androidx.appcompat.R.attr.elevation,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.headerLayout,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemBackground,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemHorizontalPadding,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemIconPadding,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemIconSize,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemIconTint,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemMaxLines,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemRippleColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemShapeAppearance,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemShapeAppearanceOverlay,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemShapeFillColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemShapeInsetBottom,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemShapeInsetEnd,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemShapeInsetStart,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemShapeInsetTop,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemTextAppearance,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemTextColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.itemVerticalPadding,
        androidx.appcompat.R.attr.menu,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.shapeAppearance,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.shapeAppearanceOverlay,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.subheaderColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.subheaderInsetEnd,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.subheaderInsetStart,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.subheaderTextAppearance,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.topInsetScrimEnabled,
    },
    
    radialViewGroup = {
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.materialCircleRadius,
    },
    
    scrimInsetsFrameLayout = {
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.insetForeground,
    },
    
    hideBottomViewOnScrollBehavior = {
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.behavior_overlapTop,
    },
    
    shapeableImageView = {
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.cornerFamily,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.cornerFamilyBottomLeft,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.cornerFamilyBottomRight,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.cornerFamilyTopLeft,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.cornerFamilyTopRight,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.cornerSize,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.cornerSizeBottomLeft,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.cornerSizeBottomRight,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.cornerSizeTopLeft,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.cornerSizeTopRight,
    },
    
    snackbar = {
        android.R.attr.maxWidth,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.actionTextColorAlpha,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.animationMode,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.backgroundOverlayColorAlpha,
        androidx.appcompat.R.attr.backgroundTint,
        androidx.appcompat.R.attr.backgroundTintMode,
        androidx.appcompat.R.attr.elevation,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.maxActionInlineWidth,
    },
    
    tabLayout = {
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabBackground,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabContentStart,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabGravity,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabIconTint,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabIconTintMode,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabIndicator,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabIndicatorAnimationDuration,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabIndicatorAnimationMode,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabIndicatorColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabIndicatorFullWidth,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabIndicatorGravity,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabIndicatorHeight,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabInlineLabel,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabMaxWidth,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabMinWidth,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabMode,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabPadding,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabPaddingBottom,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabPaddingEnd,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabPaddingStart,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabPaddingTop,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabRippleColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabSelectedTextColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabTextAppearance,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabTextColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.tabUnboundedRipple,
    },
    
    textAppearance = {
        android.R.attr.textSize,
        android.R.attr.typeface,
        android.R.attr.textStyle,
        android.R.attr.textColor,
        android.R.attr.textColorHint,
        android.R.attr.textColorLink,
        android.R.attr.shadowColor,
        android.R.attr.shadowDx,
        android.R.attr.shadowDy,
        android.R.attr.shadowRadius,
        android.R.attr.fontFamily,
        android.R.attr.textFontWeight,
        androidx.appcompat.R.attr.fontFamily,
        androidx.core.R.attr.fontVariationSettings,
        androidx.appcompat.R.attr.textAllCaps,
        androidx.appcompat.R.attr.textLocale,
    },
    
    textInputLayoutFocus = {
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.textInputLayoutFocusedRectEnabled,
    },
    
    textInputLayout = {
        android.R.attr.enabled,
        android.R.attr.textColorHint,
        android.R.attr.maxWidth,
        android.R.attr.minWidth,
        android.R.attr.hint,
        android.R.attr.maxEms,
        android.R.attr.minEms,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.boxBackgroundColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.boxBackgroundMode,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.boxCollapsedPaddingTop,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.boxCornerRadiusBottomEnd,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.boxCornerRadiusBottomStart,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.boxCornerRadiusTopEnd,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.boxCornerRadiusTopStart,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.boxStrokeColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.boxStrokeErrorColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.boxStrokeWidth,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.boxStrokeWidthFocused,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.counterEnabled,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.counterMaxLength,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.counterOverflowTextAppearance,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.counterOverflowTextColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.counterTextAppearance,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.counterTextColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.endIconCheckable,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.endIconContentDescription,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.endIconDrawable,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.endIconMode,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.endIconTint,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.endIconTintMode,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.errorContentDescription,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.errorEnabled,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.errorIconDrawable,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.errorIconTint,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.errorIconTintMode,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.errorTextAppearance,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.errorTextColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.expandedHintEnabled,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.helperText,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.helperTextEnabled,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.helperTextTextAppearance,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.helperTextTextColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.hintAnimationEnabled,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.hintEnabled,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.hintTextAppearance,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.hintTextColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.passwordToggleContentDescription,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.passwordToggleDrawable,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.passwordToggleEnabled,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.passwordToggleTint,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.passwordToggleTintMode,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.placeholderText,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.placeholderTextAppearance,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.placeholderTextColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.prefixText,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.prefixTextAppearance,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.prefixTextColor,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.shapeAppearance,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.shapeAppearanceOverlay,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.startIconCheckable,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.startIconContentDescription,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.startIconDrawable,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.startIconTint,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.startIconTintMode,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.suffixText,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.suffixTextAppearance,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.suffixTextColor,
    },
    
    materialTextAppearance = {
        android.R.attr.textAppearance,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.enforceMaterialTheme,
        ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R.attr.enforceTextAppearance,
    };
    
    /**
     * Hook that builds an empty set for the caller to fill. The return type is Object, so the
     * caller has to cast it before adding elements. No set is kept or reused here, so each caller
     * owns the set it receives, and changes made through one set never show up in another.
     */
    @Override
    public Object createEmptySet() {
        // A LinkedHashSet keeps elements in the order they were first added and drops a later add
        // of an element equal to one already present. For example, adding "b", "a", "b" leaves two
        // elements, iterated as "b" then "a". It also accepts one null element. Starting from the
        // default capacity, it grows on its own as elements are added.
        return new LinkedHashSet<>();
    }
    
    /**
     * Gives back the value currently exposed by the flag supplier. The result is read again on
     * every call and nothing is cached here, so two calls can return different objects if the
     * supplier changes in between. No exception is caught, so any failure raised while the flag
     * store class initializes, or inside either chained call, reaches the caller unchanged.
     */
    @Override
    public Object loadValue() {
        // reading the static field makes sure the flag store class is initialized
        FlagDefaults flagDefaults = FlagStore.defaults;
        // The two calls run in order: instance.get() yields a holder, and value() is called on
        // that holder. If get() returned null, value() would throw a NullPointerException in this
        // method. The result is handed back as a plain Object, so the caller has to know its real
        // type.
        return FlagSupplier.instance.get().value();
    }
}
