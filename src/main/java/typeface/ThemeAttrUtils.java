/*
 * Reads colors, dimensions, drawables, fonts and text sizes from styled attribute arrays and theme
 * styles, and checks the font scale of the configuration. The color and drawable readers first
 * load a referenced resource through ResourceLoader. They fall back to the attribute array itself
 * when there is no reference or the load yields null. On platform level 15 and below, the color
 * readers also accept a plain color.
 */
package typeface;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.Dimension;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;
import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.R;

import compat.resources.ResourceLoader;

public class ThemeAttrUtils {

  public static ColorStateList getColorStateList(
      Context context, TypedArray attributes, @StyleableRes int index) {
    // Order: a resource reference loaded by ResourceLoader wins, then on level 15 or below a plain
    // color, then the array's own ColorStateList; a reference id of 0 means no reference.
    if (attributes.hasValue(index)) {
      int resourceId = attributes.getResourceId(index, 0);
      if (resourceId != 0) {
        ColorStateList value = ResourceLoader.getColorStateList(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }

    if (Build.VERSION.SDK_INT <= 15) {
      // Older platforms: fall back to a plain color when one is set
      int tint = attributes.getColor(index, -1);
      if (tint != -1) {
        return ColorStateList.valueOf(tint);
      }
    }

    return attributes.getColorStateList(index);
  }

  /**
   * Same lookup order as getColorStateList, applied to a TintTypedArray.
   */
  public static ColorStateList getTintColorStateList(
      Context context, TintTypedArray attributes, @StyleableRes int index) {
    if (attributes.hasValue(index)) {
      int resourceId = attributes.getResourceId(index, 0);
      if (resourceId != 0) {
        ColorStateList value = ResourceLoader.getColorStateList(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }

    if (Build.VERSION.SDK_INT <= 15) {
      // Older platforms: fall back to a plain color when one is set
      int tint = attributes.getColor(index, -1);
      if (tint != -1) {
        return ColorStateList.valueOf(tint);
      }
    }

    return attributes.getColorStateList(index);
  }

  public static int getComplexUnit(TypedValue value) {
    if (Build.VERSION.SDK_INT >= 22) {
      return value.getComplexUnit();
    }

    // Before level 22 TypedValue has no getComplexUnit, so the unit bits are shifted down from
    // data and masked.
    return (value.data >> TypedValue.COMPLEX_UNIT_SHIFT) & TypedValue.COMPLEX_UNIT_MASK;
  }

  public static int getDimensionPixelSize(
      Context context, TypedArray attributes, @StyleableRes int index, @Dimension int defaultValue) {
    TypedValue value = new TypedValue();
    // A value that is a theme attribute reference holds the attribute id in data, so it is
    // resolved through the context's theme; the temporary array is recycled before returning.
    if (attributes.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
      TypedArray attribute = context.getTheme().obtainStyledAttributes(new int[] {value.data});
      int dimensionPixelSize = attribute.getDimensionPixelSize(0, defaultValue);
      attribute.recycle();
      return dimensionPixelSize;
    }

    return attributes.getDimensionPixelSize(index, defaultValue);
  }

  public static Drawable getDrawable(
      Context context, TypedArray attributes, @StyleableRes int index) {
    if (attributes.hasValue(index)) {
      int resourceId = attributes.getResourceId(index, 0);
      if (resourceId != 0) {
        Drawable value = ResourceLoader.getDrawable(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }

    return attributes.getDrawable(index);
  }

  // Returns index if the attribute has a value, else fallbackIndex
  public static int getIndexIfPresent(
      TypedArray attributes, @StyleableRes int index, @StyleableRes int fallbackIndex) {
    return attributes.hasValue(index) ? index : fallbackIndex;
  }

  /**
   * Returns null when the attribute is missing or holds no resource reference.
   */
  public static FontResource getFontFromAttribute(Context context, TypedArray a, int index) {
    if (a.hasValue(index)) {
      int resourceId = a.getResourceId(index, 0);
      if (resourceId != 0) {
        return new FontResource(context, resourceId);
      }
    }
    return null;
  }

  public static int getTextSizePixels(Context context, @StyleRes int style, int fallback) {

    // A style of 0 names no style, so the fallback is returned without reading any attributes.
    if (style == 0) {
      return fallback;
    }

    TypedArray sizeAttr =
        context.obtainStyledAttributes(style, R.styleable.TextAppearance);
    TypedValue size = new TypedValue();
    boolean hasSize =
        sizeAttr.getValue(
            R.styleable.TextAppearance_android_textSize, size);
    sizeAttr.recycle();
    if (!hasSize) {
      return fallback;
    } else {
      // Example: 14sp at density 2.0 gives 28 pixels, and 7sp at density 1.5 gives 10.5, which
      // Math.round makes 11.
      if (getComplexUnit(size) == TypedValue.COMPLEX_UNIT_SP) {
        // SP sizes are converted with the display density, ignoring font scale.
        float textSizeSp = TypedValue.complexToFloat(size.data);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.round(textSizeSp * dm.density);
      } else {
        // Other units such as dp or px go through complexToDimensionPixelSize with the display
        // metrics.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        //noinspection WrongConstant
        return TypedValue.complexToDimensionPixelSize(size.data, dm);
      }
    }
  }

  /**
   * True at a font scale of 1.3 or more; 1.3 counts as large but not extra large, which needs 2.0
   * or more.
   */
  public static boolean isLargeFontScale(Context context) {
    Configuration c = context.getResources().getConfiguration();
    return (c.fontScale >= 1.3f);
  }

  public static boolean isExtraLargeFontScale(Context context) {
    Configuration c = context.getResources().getConfiguration();
    return (c.fontScale >= 2.0f);
  }

}
