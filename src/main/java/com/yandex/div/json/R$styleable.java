/*
 * Declares forty-three public int arrays of fixed numeric IDs and fills each one exactly once in
 * the static initializer. Array fields are not compile-time constants, so reading any of them
 * first triggers class initialization. No method here reads or changes the arrays, so a value's
 * meaning rests with whatever indexes into them. Inside every array the values ascend with no
 * repeats, so eight-digit values always come before ten-digit ones. Several arrays repeat
 * another's contents, yet each field gets its own array object.
 */
package com.yandex.div.json;

public final class R$styleable {
  /**
   * No index constants sit beside these arrays, so an entry's position comes only from its place
   * in the literal below. Inserting or removing an entry moves every later position.
   */
  public static final int[] attrIdSet01;

  public static final int[] attrIdSet02;

  public static final int[] attrIdSet03;

  public static final int[] attrIdSet04;

  public static final int[] attrIdSet05;

  public static final int[] attrIdSet06;

  public static final int[] attrIdSet07;

  public static final int[] attrIdSet08;

  public static final int[] attrIdSet09;

  public static final int[] attrIdSet10;

  public static final int[] attrIdSet11;

  public static final int[] attrIdSet12;

  public static final int[] attrIdSet13;

  public static final int[] attrIdSet14;

  public static final int[] attrIdSet15;

  public static final int[] attrIdSet16;

  public static final int[] attrIdSet17;

  public static final int[] attrIdSet18;

  public static final int[] attrIdSet19;

  public static final int[] attrIdSet20;

  public static final int[] attrIdSet21;

  public static final int[] attrIdSet22;

  public static final int[] attrIdSet23;

  public static final int[] attrIdSet24;

  public static final int[] attrIdSet25;

  public static final int[] attrIdSet26;

  public static final int[] attrIdSet27;

  public static final int[] attrIdSet28;

  public static final int[] attrIdSet29;

  public static final int[] attrIdSet30;

  public static final int[] attrIdSet31;

  public static final int[] attrIdSet32;

  public static final int[] attrIdSet33;

  public static final int[] attrIdSet34;

  public static final int[] attrIdSet35;

  public static final int[] attrIdSet36;

  public static final int[] attrIdSet37;

  public static final int[] attrIdSet38;

  public static final int[] attrIdSet39;

  public static final int[] attrIdSet40;

  public static final int[] attrIdSet41;

  public static final int[] attrIdSet42;

  /**
   * Each blank final field must be assigned exactly once in the static block. Adding a field
   * without an assignment there, or assigning one twice, fails compilation.
   */
  public static final int[] attrIdSet43;

  static {
    // Assignments run from attrIdSet43 down to attrIdSet01 through one reused local. The order is
    // free because no assignment reads another field, and each new int[] is a fresh object.
    int[] arrayOfInt = new int[] { 16842960, 16842994, 16842995 };
    attrIdSet43 = arrayOfInt;
    arrayOfInt = new int[] { 16842964, 2130968696, 2130968697 };
    attrIdSet42 = arrayOfInt;
    arrayOfInt = new int[] { 16842752, 16842970, 2130969437, 2130969440, 2130969690 };
    attrIdSet41 = arrayOfInt;
    // Thirty values in three rows of ten. The run 2130968898 to 2130968903 and the values
    // 2130969289, 2130969466, 2130969586 and 2130969713 also appear in attrIdSet01.
    arrayOfInt = new int[] { 
        16842927, 16843072, 2130968747, 2130968820, 2130968821, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 
        2130968903, 2130969289, 2130969291, 2130969344, 2130969360, 2130969416, 2130969417, 2130969466, 2130969586, 2130969588, 
        2130969589, 2130969713, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969724, 2130969725 };
    attrIdSet40 = arrayOfInt;
    // Sixteen values: twelve eight-digit ones, then four ten-digit ones. 2130969096, 2130969105,
    // 2130969639 and 2130969688 all also appear in attrIdSet14.
    arrayOfInt = new int[] { 
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 
        16843692, 16844165, 2130969096, 2130969105, 2130969639, 2130969688 };
    attrIdSet39 = arrayOfInt;
    arrayOfInt = new int[] { 
        16843044, 16843045, 16843074, 2130969529, 2130969555, 2130969595, 2130969596, 2130969598, 2130969700, 2130969701, 
        2130969702, 2130969741, 2130969751, 2130969752 };
    attrIdSet38 = arrayOfInt;
    // A one-element array, so index 0 is its only valid position. 16843161 also appears in
    // attrIdSet09 and attrIdSet10.
    arrayOfInt = new int[] { 16843161 };
    attrIdSet37 = arrayOfInt;
    // Same six values in the same order as attrIdSet08, but a separate array, so a write to one
    // leaves the other unchanged.
    arrayOfInt = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    attrIdSet36 = arrayOfInt;
    // The value 2130969466 here is also in attrIdSet01 and attrIdSet40.
    arrayOfInt = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969466 };
    attrIdSet35 = arrayOfInt;
    arrayOfInt = new int[] { 
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968667, 2130968668, 2130968680, 
        2130968812, 2130968889, 2130968952, 2130969113, 2130969116, 2130969124, 2130969144, 2130969200, 2130969476, 2130969477, 
        2130969499, 2130969500, 2130969501, 2130969585, 2130969594, 2130969763, 2130969770 };
    attrIdSet34 = arrayOfInt;
    arrayOfInt = new int[] { 2130969435, 2130969441 };
    attrIdSet33 = arrayOfInt;
    arrayOfInt = new int[] { 2130969566 };
    attrIdSet32 = arrayOfInt;
    arrayOfInt = new int[] { 16843126, 16843465, 2130969433 };
    attrIdSet31 = arrayOfInt;
    arrayOfInt = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969471, 2130969580 };
    attrIdSet30 = arrayOfInt;
    // Twenty-three values. Thirteen eight-digit entries end at 16843375, then the ten-digit run
    // starts at 2130968589.
    arrayOfInt = new int[] { 
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 
        16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968664, 2130968897, 2130969142, 2130969143, 
        2130969426, 2130969524, 2130969736 };
    attrIdSet29 = arrayOfInt;
    // Shares 16842766, 16842960, 16843156, 16843230 and 16843231 with attrIdSet29, and adds
    // 16843232, which attrIdSet29 skips.
    arrayOfInt = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    attrIdSet28 = arrayOfInt;
    arrayOfInt = new int[] { 16843436, 16843437 };
    attrIdSet27 = arrayOfInt;
    arrayOfInt = new int[] { 16842931, 16842996, 16842997, 16843137 };
    attrIdSet26 = arrayOfInt;
    arrayOfInt = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968965, 2130968970, 2130969359, 2130969526 };
    attrIdSet25 = arrayOfInt;
    // attrIdSet24, 23, 22, 21, 18 and 17 hold the same values as attrIdSet06, 05, 04, 03, 02 and
    // 01 of com.yandex.div.histogram. attrIdSet20 and attrIdSet19 have no counterpart there.
    arrayOfInt = new int[] { 16843173, 16844052 };
    attrIdSet24 = arrayOfInt;
    arrayOfInt = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    attrIdSet23 = arrayOfInt;
    arrayOfInt = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969095, 2130969104, 2130969105, 2130969106, 2130969761 };
    attrIdSet22 = arrayOfInt;
    arrayOfInt = new int[] { 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103 };
    attrIdSet21 = arrayOfInt;
    arrayOfInt = new int[] { 2130968674, 2130968675, 2130968705, 2130968832, 2130968981, 2130969111, 2130969548, 2130969691 };
    attrIdSet20 = arrayOfInt;
    arrayOfInt = new int[] { 16843015, 2130968746, 2130968756, 2130968757 };
    attrIdSet19 = arrayOfInt;
    arrayOfInt = new int[] { 16843173, 16843551, 16844359, 2130968663, 2130969194 };
    attrIdSet18 = arrayOfInt;
    arrayOfInt = new int[] { 2130969478, 2130969521 };
    attrIdSet17 = arrayOfInt;
    arrayOfInt = new int[] { 2130968662 };
    attrIdSet16 = arrayOfInt;
    // The largest array here, with 127 values. Its ten-digit run starts at 2130968576 and mostly
    // counts up by one, with gaps: for example it skips 2130968589 and jumps from 2130968608 to
    // 2130968613.
    arrayOfInt = new int[] { 
        16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 
        2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 
        2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 
        2130968605, 2130968606, 2130968607, 2130968608, 2130968613, 2130968658, 2130968659, 2130968660, 2130968661, 2130968679, 
        2130968722, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968754, 2130968755, 2130968771, 2130968782, 
        2130968833, 2130968834, 2130968835, 2130968837, 2130968838, 2130968839, 2130968840, 2130968859, 2130968861, 2130968872, 
        2130968913, 2130968958, 2130968959, 2130968960, 2130968967, 2130968972, 2130968989, 2130968990, 2130968993, 2130968994, 
        2130968995, 2130969131, 2130969147, 2130969273, 2130969274, 2130969275, 2130969276, 2130969279, 2130969280, 2130969281, 
        2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969443, 2130969444, 2130969445, 2130969465, 
        2130969467, 2130969479, 2130969481, 2130969482, 2130969483, 2130969502, 2130969505, 2130969506, 2130969507, 2130969549, 
        2130969550, 2130969597, 2130969662, 2130969664, 2130969665, 2130969666, 2130969668, 2130969669, 2130969670, 2130969671, 
        2130969677, 2130969678, 2130969730, 2130969731, 2130969733, 2130969734, 2130969768, 2130969777, 2130969778, 2130969779, 
        2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786 };
    attrIdSet15 = arrayOfInt;
    // Twenty-two values, of which only the first, 16842804, has eight digits. That value also
    // opens attrIdSet13 and attrIdSet34.
    arrayOfInt = new int[] { 
        16842804, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968977, 2130968978, 2130968979, 2130968980, 
        2130968982, 2130968983, 2130968984, 2130968985, 2130969002, 2130969060, 2130969096, 2130969105, 2130969198, 2130969270, 
        2130969639, 2130969688 };
    attrIdSet14 = arrayOfInt;
    arrayOfInt = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    attrIdSet13 = arrayOfInt;
    arrayOfInt = new int[] { 16843074, 2130969706, 2130969707, 2130969708 };
    attrIdSet12 = arrayOfInt;
    arrayOfInt = new int[] { 16843033, 2130969556, 2130969710, 2130969711 };
    attrIdSet11 = arrayOfInt;
    arrayOfInt = new int[] { 16843161, 16843849, 16843850, 16843851 };
    attrIdSet10 = arrayOfInt;
    // Both values appear elsewhere too: 16842960 in attrIdSet28, attrIdSet29 and attrIdSet43, and
    // 16843161 in attrIdSet10 and attrIdSet37.
    arrayOfInt = new int[] { 16842960, 16843161 };
    attrIdSet09 = arrayOfInt;
    arrayOfInt = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    attrIdSet08 = arrayOfInt;
    arrayOfInt = new int[] { 16842994, 2130968749, 2130968752, 2130969277, 2130969278, 2130969412, 2130969530, 2130969538 };
    attrIdSet07 = arrayOfInt;
    arrayOfInt = new int[] { 2130969025, 2130969156 };
    attrIdSet06 = arrayOfInt;
    arrayOfInt = new int[] { 2130968687, 2130968694, 2130968819, 2130969117, 2130969590, 2130969727 };
    attrIdSet05 = arrayOfInt;
    // An empty array rather than null. Its length is 0, so a loop over it runs no times and any
    // index throws ArrayIndexOutOfBoundsException.
    arrayOfInt = new int[0];
    attrIdSet04 = arrayOfInt;
    arrayOfInt = new int[] { 16843071 };
    attrIdSet03 = arrayOfInt;
    arrayOfInt = new int[] { 16842931 };
    attrIdSet02 = arrayOfInt;
    // Twenty-nine values, all ten-digit. attrIdSet05 shares five of its six values with this
    // array, all but 2130968819.
    arrayOfInt = new int[] { 
        2130968687, 2130968694, 2130968695, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968943, 
        2130968961, 2130968965, 2130968996, 2130969117, 2130969125, 2130969131, 2130969132, 2130969136, 2130969150, 2130969172, 
        2130969289, 2130969419, 2130969466, 2130969474, 2130969475, 2130969586, 2130969590, 2130969713, 2130969727 };
    attrIdSet01 = arrayOfInt;
  }
}
