/*
 * Holds six public int arrays of fixed numeric IDs, built once in the static initializer. They
 * match the six arrays of com.yandex.div.histogram value for value, while remaining separate
 * objects.
 */
package com.yandex.div.logging;

public final class R$styleable {
  public static final int[] attrIdSet01;

  public static final int[] attrIdSet02;

  public static final int[] attrIdSet03;

  public static final int[] attrIdSet04;

  public static final int[] attrIdSet05;

  public static final int[] attrIdSet06;

  static {
    // Fields are assigned from attrIdSet06 down to attrIdSet01, and no assignment depends on
    // another. Every field must be assigned here exactly once, or compilation fails.
    int[] arrayOfInt = new int[] { 16843173, 16844052 };
    attrIdSet06 = arrayOfInt;
    arrayOfInt = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    attrIdSet05 = arrayOfInt;
    arrayOfInt = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969095, 2130969104, 2130969105, 2130969106, 2130969761 };
    attrIdSet04 = arrayOfInt;
    arrayOfInt = new int[] { 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103 };
    attrIdSet03 = arrayOfInt;
    arrayOfInt = new int[] { 16843173, 16843551, 16844359, 2130968663, 2130969194 };
    attrIdSet02 = arrayOfInt;
    arrayOfInt = new int[] { 2130969478, 2130969521 };
    attrIdSet01 = arrayOfInt;
  }
}
