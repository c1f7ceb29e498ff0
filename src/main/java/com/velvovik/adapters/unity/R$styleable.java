/*
 * Holds 140 constant int arrays of resource attribute identifiers, attrs1 to attrs140. The static
 * initializer builds them all once, when the class is first initialized, and afterwards they are
 * only read through public static fields. No method here reads, combines or checks the arrays, and
 * the only other member is an empty constructor. If an array is passed to Android's
 * obtainStyledAttributes, the returned TypedArray is addressed by position in that array, so later
 * reads use an element's index, not its value. Each array lists its values in strictly ascending
 * order with no repeats, while one value can sit in many arrays at different positions.
 */
package com.velvovik.adapters.unity;

/**
 * Has only static members and cannot be subclassed, so there is no per-instance state, and every
 * caller in the process sees the same array objects.
 */
public final class R$styleable
{

    /**
     * Runs once, when the JVM first initializes the class and before any field is read. Each blank
     * final field below gets its only assignment here, and the compiler rejects the class if one
     * is left unassigned or assigned twice, so a new field needs its assignment added in this
     * block. The assignments go numerically from attrs1 to attrs140, unlike the declarations
     * further down.
     */
    static 
    {
        // Holds 29 values, indices 0 to 28. Position belongs to each array on its own: 0x7f0401a4
        // is index 12 here (eight values on the first line, then four before it on the second),
        // but index 0 in attrs46 and index 1 in attrs47. An index worked out for one array
        // therefore cannot be reused for another.
        attrs1 = new int[] {
            0x7f04006f, 0x7f040076, 0x7f040077, 0x7f040142, 0x7f040143, 0x7f040144, 0x7f040145, 0x7f040146, 
            0x7f040147, 0x7f04016f, 0x7f040181, 0x7f040185, 0x7f0401a4, 0x7f04021d, 0x7f040225, 0x7f04022b, 
            0x7f04022c, 0x7f040230, 0x7f04023e, 0x7f040254, 0x7f0402c9, 0x7f04034b, 0x7f04037a, 0x7f040382, 
            0x7f040383, 0x7f0403f2, 0x7f0403f6, 0x7f040471, 0x7f04047f
        };
        // Its single value, 0x10100b3, also opens attrs43, attrs68 and attrs100, where it is index
        // 0 as well because no smaller value appears in those arrays.
        attrs2 = new int[] {
            0x10100b3
        };
        // 0x101013f is index 0 here and in attrs28, but index 11 in attrs38, where eleven smaller
        // values come first.
        attrs3 = new int[] {
            0x101013f
        };
        // Empty, with length 0, so a TypedArray obtained with it also has length 0 and any
        // position-based read against it is out of range. It is still a real array object, not
        // null, so a loop over it simply runs zero times.
        attrs4 = new int[0];
        // Shares its first two values with attrs1 at the same indices, 0 and 1, and also ends with
        // 0x7f04047f. That last value is index 5 here but index 28 in attrs1, because attrs1 holds
        // many more values in between.
        attrs5 = new int[] {
            0x7f04006f, 0x7f040076, 0x7f0400f3, 0x7f04021d, 0x7f0403f6, 0x7f04047f
        };
        attrs6 = new int[] {
            0x7f0401c1, 0x7f040244
        };
        // Three consecutive values, 0x7f040027 to 0x7f040029, so here the index equals the value
        // minus 0x7f040027. That shortcut fails wherever the values have gaps, as attrs19 shows.
        attrs7 = new int[] {
            0x7f040027, 0x7f040028, 0x7f040029
        };
        // One value below 0x7f000000 comes first at index 0, then seven above it at indices 1 to
        // 7. Because of ascending order, in any array that mixes both ranges, the lower-range
        // values always come before the 0x7f-range ones.
        attrs8 = new int[] {
            0x10100f2, 0x7f0400ad, 0x7f0400b0, 0x7f0402bd, 0x7f0402be, 0x7f040344, 0x7f0403ba, 0x7f0403c2
        };
        // Holds the same six values in the same order as attrs121, yet the two are distinct array
        // objects. Writing into an element of one leaves the other unchanged, and an identity
        // comparison between them is false.
        attrs9 = new int[] {
            0x101011c, 0x1010194, 0x1010195, 0x1010196, 0x101030c, 0x101030d
        };
        // 0x1010199 is index 1 here, index 0 in attrs11 and the only element of attrs122.
        attrs10 = new int[] {
            0x10100d0, 0x1010199
        };
        attrs11 = new int[] {
            0x1010199, 0x1010449, 0x101044a, 0x101044b
        };
        // Nine values: the three below 0x7f000000 take indices 0 to 2, and the six 0x7f-range
        // values take indices 3 to 8, so 0x7f0401a4 is index 3 here.
        attrs12 = new int[] {
            0x10100d4, 0x101048f, 0x1010540, 0x7f0401a4, 0x7f0401c2, 0x7f0402b2, 0x7f0402b3, 0x7f0402b4, 
            0x7f0403e8
        };
        attrs13 = new int[] {
            0x7f0403df, 0x7f0403e0, 0x7f0403e4, 0x7f0403e5
        };
        attrs14 = new int[] {
            0x7f0402af, 0x7f0402b0, 0x7f0402b1
        };
        attrs15 = new int[] {
            0x1010119, 0x7f0403d4, 0x7f04046e, 0x7f04046f
        };
        attrs16 = new int[] {
            0x1010142, 0x7f04046a, 0x7f04046b, 0x7f04046c
        };
        // Seven values, all below 0x7f000000. The 0x1010034 at index 0 also opens attrs18,
        // attrs29, attrs85, attrs112, attrs131 and attrs133.
        attrs17 = new int[] {
            0x1010034, 0x101016d, 0x101016e, 0x101016f, 0x1010170, 0x1010392, 0x1010393
        };
        // Twenty-two values. 0x7f040208 and 0x7f040211 are indices 16 and 17 here but 12 and 13 in
        // attrs128. The last two values, 0x7f040427 and 0x7f040458, are 20 and 21 here but 14 and
        // 15 there, so shared values keep their relative order but not their offsets.
        attrs18 = new int[] {
            0x1010034, 0x7f040069, 0x7f04006a, 0x7f04006b, 0x7f04006c, 0x7f04006d, 0x7f040191, 0x7f040192, 
            0x7f040193, 0x7f040194, 0x7f040196, 0x7f040197, 0x7f040198, 0x7f040199, 0x7f0401aa, 0x7f0401e4, 
            0x7f040208, 0x7f040211, 0x7f04026e, 0x7f0402b6, 0x7f040427, 0x7f040458
        };
        // The longest array, with 127 values, so indices run from 0 to 126. A gap breaks value
        // arithmetic here: 0x7f040000 is index 2 and 0x7f04000c is index 14, but 0x7f04000e is
        // index 15, not 16, because 0x7f04000d is absent. Any edit to this list shifts every later
        // index.
        attrs19 = new int[] {
            0x1010057, 0x10100ae, 0x7f040000, 0x7f040001, 0x7f040002, 0x7f040003, 0x7f040004, 0x7f040005, 
            0x7f040006, 0x7f040007, 0x7f040008, 0x7f040009, 0x7f04000a, 0x7f04000b, 0x7f04000c, 0x7f04000e, 
            0x7f04000f, 0x7f040010, 0x7f040011, 0x7f040012, 0x7f040013, 0x7f040014, 0x7f040015, 0x7f040016, 
            0x7f040017, 0x7f040018, 0x7f040019, 0x7f04001a, 0x7f04001b, 0x7f04001c, 0x7f04001d, 0x7f04001e, 
            0x7f04001f, 0x7f040020, 0x7f040025, 0x7f040052, 0x7f040053, 0x7f040054, 0x7f040055, 0x7f040067, 
            0x7f040092, 0x7f0400a5, 0x7f0400a6, 0x7f0400a7, 0x7f0400a8, 0x7f0400a9, 0x7f0400b2, 0x7f0400b3, 
            0x7f0400c3, 0x7f0400ce, 0x7f040101, 0x7f040102, 0x7f040103, 0x7f040105, 0x7f040106, 0x7f040107, 
            0x7f040108, 0x7f04011b, 0x7f04011d, 0x7f040128, 0x7f040151, 0x7f04017e, 0x7f04017f, 0x7f040180, 
            0x7f040187, 0x7f04018c, 0x7f04019d, 0x7f04019e, 0x7f0401a1, 0x7f0401a2, 0x7f0401a3, 0x7f04022b, 
            0x7f04023b, 0x7f0402b9, 0x7f0402ba, 0x7f0402bb, 0x7f0402bc, 0x7f0402bf, 0x7f0402c0, 0x7f0402c1, 
            0x7f0402c2, 0x7f0402c3, 0x7f0402c4, 0x7f0402c5, 0x7f0402c6, 0x7f0402c7, 0x7f040363, 0x7f040364, 
            0x7f040365, 0x7f040379, 0x7f04037b, 0x7f040387, 0x7f040389, 0x7f04038a, 0x7f04038b, 0x7f04039e, 
            0x7f0403a1, 0x7f0403a2, 0x7f0403a3, 0x7f0403cd, 0x7f0403ce, 0x7f0403fd, 0x7f04043e, 0x7f040440, 
            0x7f040441, 0x7f040442, 0x7f040444, 0x7f040445, 0x7f040446, 0x7f040447, 0x7f04044d, 0x7f04044e, 
            0x7f040482, 0x7f040483, 0x7f040485, 0x7f040486, 0x7f0404a8, 0x7f0404b1, 0x7f0404b2, 0x7f0404b3, 
            0x7f0404b4, 0x7f0404b5, 0x7f0404b6, 0x7f0404b7, 0x7f0404b8, 0x7f0404b9, 0x7f0404ba
        };
        // Twelve values, all in the 0x7f range, so nothing sorts ahead of them. 0x7f04022d and
        // 0x7f04022e fill indices 6 and 7, after the six smaller values.
        attrs20 = new int[] {
            0x7f040070, 0x7f04007a, 0x7f04007b, 0x7f04007d, 0x7f04007e, 0x7f04007f, 0x7f04022d, 0x7f04022e, 
            0x7f040301, 0x7f040351, 0x7f0404a6, 0x7f0404a7
        };
        attrs21 = new int[] {
            0x1010139, 0x7f040222, 0x7f04023f, 0x7f040314, 0x7f0403b3, 0x7f0403b5, 0x7f04048e, 0x7f040491, 
            0x7f040496
        };
        // Seventeen values. 0x7f0401d4 to 0x7f0401da run without gaps at indices 3 to 9, so within
        // that run the index is the value minus 0x7f0401d4, plus 3.
        attrs22 = new int[] {
            0x7f04002a, 0x7f040078, 0x7f0401a4, 0x7f0401d4, 0x7f0401d5, 0x7f0401d6, 0x7f0401d7, 0x7f0401d8, 
            0x7f0401d9, 0x7f0401da, 0x7f040226, 0x7f040311, 0x7f04034a, 0x7f04035c, 0x7f04035e, 0x7f04035f, 
            0x7f040391
        };
        attrs23 = new int[] {
            0x1010140, 0x7f04013a, 0x7f04024e
        };
        // Twenty-four values. Indices 14 to 20 hold exactly the seven values of attrs60, in the
        // same order, so attrs60 index k matches index k + 14 here. For example, 0x7f04035c is 3
        // there and 17 here.
        attrs24 = new int[] {
            0x101011f, 0x1010120, 0x1010440, 0x7f040078, 0x7f040087, 0x7f040088, 0x7f040089, 0x7f04008a, 
            0x7f04008b, 0x7f04008d, 0x7f04008e, 0x7f04008f, 0x7f040090, 0x7f040218, 0x7f0402ce, 0x7f0402cf, 
            0x7f0402d0, 0x7f04035c, 0x7f04035e, 0x7f04035f, 0x7f040362, 0x7f0403a6, 0x7f0403ae, 0x7f0403b2
        };
        attrs25 = new int[] {
            0x7f040056
        };
        attrs26 = new int[] {
            0x7f040080
        };
        attrs27 = new int[] {
            0x7f040386, 0x7f0403b1
        };
        // 0x7f040148, 0x7f040149, 0x7f04014b, 0x7f04014c and 0x7f04014e close this array at
        // indices 8 to 12. attrs114 holds these plus 0x7f04014a and 0x7f04014d, so positions drift
        // between the two: 0x7f04014e is 12 here and 6 there.
        attrs28 = new int[] {
            0x101013f, 0x1010140, 0x7f0400b6, 0x7f0400b7, 0x7f0400b8, 0x7f0400ba, 0x7f0400bb, 0x7f0400bc, 
            0x7f040148, 0x7f040149, 0x7f04014b, 0x7f04014c, 0x7f04014e
        };
        // Forty-two values. 0x7f040393, 0x7f0403a6 and 0x7f0403ae sit at indices 36 to 38, and the
        // same three values also appear in attrs49 and attrs75.
        attrs29 = new int[] {
            0x1010034, 0x1010095, 0x1010098, 0x10100ab, 0x101011f, 0x101014f, 0x10101e5, 0x7f0400c6, 
            0x7f0400c7, 0x7f0400cb, 0x7f0400cc, 0x7f0400cf, 0x7f0400d0, 0x7f0400d1, 0x7f0400d3, 0x7f0400d4, 
            0x7f0400d5, 0x7f0400d6, 0x7f0400d7, 0x7f0400d8, 0x7f0400d9, 0x7f0400de, 0x7f0400df, 0x7f0400e0, 
            0x7f0400e2, 0x7f0400ec, 0x7f0400ed, 0x7f0400ee, 0x7f0400ef, 0x7f0400f0, 0x7f0400f1, 0x7f0400f2, 
            0x7f0401b6, 0x7f040223, 0x7f040231, 0x7f040235, 0x7f040393, 0x7f0403a6, 0x7f0403ae, 0x7f0403b7, 
            0x7f04044f, 0x7f040459
        };
        attrs30 = new int[] {
            0x7f0400c5, 0x7f0400da, 0x7f0400db, 0x7f0400dc, 0x7f0403a4, 0x7f0403c3, 0x7f0403c4
        };
        attrs31 = new int[] {
            0x7f040240, 0x7f040242, 0x7f040243
        };
        attrs32 = new int[] {
            0x7f0400e8, 0x7f0400eb
        };
        attrs33 = new int[] {
            0x7f0400e9, 0x7f0402ed, 0x7f0403a5
        };
        // Twenty-four values. 0x7f0401c4 to 0x7f0401cb run without gaps at indices 4 to 11, after
        // three smaller values and 0x7f04014f.
        attrs34 = new int[] {
            0x7f0400f7, 0x7f0400f8, 0x7f0400f9, 0x7f04014f, 0x7f0401c4, 0x7f0401c5, 0x7f0401c6, 0x7f0401c7, 
            0x7f0401c8, 0x7f0401c9, 0x7f0401ca, 0x7f0401cb, 0x7f0401d3, 0x7f040213, 0x7f040305, 0x7f040398, 
            0x7f04039a, 0x7f0403e9, 0x7f040471, 0x7f040473, 0x7f040474, 0x7f04047b, 0x7f04047e, 0x7f040481
        };
        attrs35 = new int[] {
            0x7f040277, 0x7f040278
        };
        attrs36 = new int[] {
            0x10101a5, 0x101031f, 0x1010647, 0x7f040057, 0x7f04026a
        };
        attrs37 = new int[] {
            0x1010107, 0x7f0400aa, 0x7f0400b4, 0x7f0400b5
        };
        // 109 values. 0x7f040279 is index 52 here, 39 in attrs39, 55 in attrs41 and 14 in attrs66.
        // The long run of shared values that starts there therefore lines up in none of these four
        // arrays.
        attrs38 = new int[] {
            0x10100c4, 0x10100d0, 0x10100dc, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9, 
            0x10100fa, 0x101011f, 0x1010120, 0x101013f, 0x1010140, 0x101031f, 0x1010320, 0x1010321, 
            0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103b5, 
            0x10103b6, 0x10103fa, 0x1010440, 0x7f04005d, 0x7f040082, 0x7f040083, 0x7f040084, 0x7f0400bf, 
            0x7f04013e, 0x7f040190, 0x7f0401f4, 0x7f0401f5, 0x7f0401f6, 0x7f0401f7, 0x7f0401f8, 0x7f0401f9, 
            0x7f0401fa, 0x7f0401fb, 0x7f0401fc, 0x7f0401fd, 0x7f0401fe, 0x7f0401ff, 0x7f040200, 0x7f040202, 
            0x7f040203, 0x7f040204, 0x7f040205, 0x7f040206, 0x7f040279, 0x7f04027a, 0x7f04027b, 0x7f04027c, 
            0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281, 0x7f040282, 0x7f040283, 0x7f040284, 
            0x7f040285, 0x7f040286, 0x7f040287, 0x7f040288, 0x7f040289, 0x7f04028a, 0x7f04028b, 0x7f04028c, 
            0x7f04028d, 0x7f04028e, 0x7f04028f, 0x7f040290, 0x7f040291, 0x7f040292, 0x7f040293, 0x7f040294, 
            0x7f040295, 0x7f040296, 0x7f040297, 0x7f040298, 0x7f040299, 0x7f04029a, 0x7f04029b, 0x7f04029c, 
            0x7f04029d, 0x7f04029e, 0x7f04029f, 0x7f0402a0, 0x7f0402a1, 0x7f0402a2, 0x7f0402a4, 0x7f0402a5, 
            0x7f0402a6, 0x7f0402a7, 0x7f0402a8, 0x7f0402a9, 0x7f0402aa, 0x7f0402ab, 0x7f04033e, 0x7f04033f, 
            0x7f04036b, 0x7f040372, 0x7f04049a, 0x7f04049c, 0x7f0404a9
        };
        // Ninety values. Unlike attrs38 and attrs41, it holds 0x7f040271, at index 38 just before
        // the shared run. It ends with 0x7f0402ae instead of the later values those two carry.
        attrs39 = new int[] {
            0x10100c4, 0x10100d5, 0x10100d6, 0x10100d7, 0x10100d8, 0x10100d9, 0x10100dc, 0x101011f, 
            0x1010120, 0x101013f, 0x1010140, 0x10103b3, 0x10103b4, 0x1010440, 0x7f040082, 0x7f040083, 
            0x7f040084, 0x7f0400bf, 0x7f04013b, 0x7f04013e, 0x7f0401f4, 0x7f0401f5, 0x7f0401f6, 0x7f0401f7, 
            0x7f0401f8, 0x7f0401f9, 0x7f0401fa, 0x7f0401fb, 0x7f0401fc, 0x7f0401fd, 0x7f0401fe, 0x7f0401ff, 
            0x7f040200, 0x7f040202, 0x7f040203, 0x7f040204, 0x7f040205, 0x7f040206, 0x7f040271, 0x7f040279, 
            0x7f04027a, 0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281, 
            0x7f040282, 0x7f040283, 0x7f040284, 0x7f040285, 0x7f040286, 0x7f040287, 0x7f040288, 0x7f040289, 
            0x7f04028a, 0x7f04028b, 0x7f04028c, 0x7f04028d, 0x7f04028e, 0x7f04028f, 0x7f040290, 0x7f040291, 
            0x7f040292, 0x7f040293, 0x7f040294, 0x7f040295, 0x7f040296, 0x7f040297, 0x7f040298, 0x7f040299, 
            0x7f04029a, 0x7f04029b, 0x7f04029c, 0x7f04029d, 0x7f04029e, 0x7f04029f, 0x7f0402a0, 0x7f0402a1, 
            0x7f0402a2, 0x7f0402a4, 0x7f0402a5, 0x7f0402a6, 0x7f0402a7, 0x7f0402a8, 0x7f0402a9, 0x7f0402aa, 
            0x7f0402ab, 0x7f0402ae
        };
        attrs40 = new int[] {
            0x7f040140, 0x7f040377
        };
        // 111 values against 109 in attrs38. It adds 0x10101b5, 0x10101b6 and 0x7f04017d and lacks
        // 0x7f0404a9. The three additions all come before 0x7f040279, which explains why that
        // value is three places later here (55) than in attrs38 (52).
        attrs41 = new int[] {
            0x10100c4, 0x10100d0, 0x10100dc, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9, 
            0x10100fa, 0x101011f, 0x1010120, 0x101013f, 0x1010140, 0x10101b5, 0x10101b6, 0x101031f, 
            0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 
            0x1010328, 0x10103b5, 0x10103b6, 0x10103fa, 0x1010440, 0x7f04005d, 0x7f040082, 0x7f040083, 
            0x7f040084, 0x7f0400bf, 0x7f04013e, 0x7f04017d, 0x7f040190, 0x7f0401f4, 0x7f0401f5, 0x7f0401f6, 
            0x7f0401f7, 0x7f0401f8, 0x7f0401f9, 0x7f0401fa, 0x7f0401fb, 0x7f0401fc, 0x7f0401fd, 0x7f0401fe, 
            0x7f0401ff, 0x7f040200, 0x7f040202, 0x7f040203, 0x7f040204, 0x7f040205, 0x7f040206, 0x7f040279, 
            0x7f04027a, 0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281, 
            0x7f040282, 0x7f040283, 0x7f040284, 0x7f040285, 0x7f040286, 0x7f040287, 0x7f040288, 0x7f040289, 
            0x7f04028a, 0x7f04028b, 0x7f04028c, 0x7f04028d, 0x7f04028e, 0x7f04028f, 0x7f040290, 0x7f040291, 
            0x7f040292, 0x7f040293, 0x7f040294, 0x7f040295, 0x7f040296, 0x7f040297, 0x7f040298, 0x7f040299, 
            0x7f04029a, 0x7f04029b, 0x7f04029c, 0x7f04029d, 0x7f04029e, 0x7f04029f, 0x7f0402a0, 0x7f0402a1, 
            0x7f0402a2, 0x7f0402a4, 0x7f0402a5, 0x7f0402a6, 0x7f0402a7, 0x7f0402a8, 0x7f0402a9, 0x7f0402aa, 
            0x7f0402ab, 0x7f04033e, 0x7f04033f, 0x7f04036b, 0x7f040372, 0x7f04049a, 0x7f04049c
        };
        attrs42 = new int[] {
            0x7f040269, 0x7f0403e7
        };
        attrs43 = new int[] {
            0x10100b3, 0x7f040274, 0x7f040275, 0x7f040276, 0x7f0402a3, 0x7f0402ac, 0x7f0402ad
        };
        attrs44 = new int[] {
            0x7f040066, 0x7f040169, 0x7f04016a, 0x7f04016b, 0x7f04016c, 0x7f04016d, 0x7f04016e, 0x7f040170, 
            0x7f040171
        };
        attrs45 = new int[] {
            0x7f040062, 0x7f040063, 0x7f040081, 0x7f040100, 0x7f040195, 0x7f040217, 0x7f0403cc, 0x7f04045b
        };
        attrs46 = new int[] {
            0x7f0401a4
        };
        attrs47 = new int[] {
            0x7f0400f6, 0x7f0401a4, 0x7f0401cc, 0x7f0401cd, 0x7f040223, 0x7f0403b7, 0x7f0403bb
        };
        attrs48 = new int[] {
            0x7f040085, 0x7f040086
        };
        attrs49 = new int[] {
            0x101000e, 0x7f040078, 0x7f040079, 0x7f040091, 0x7f0401a4, 0x7f0401b6, 0x7f0401db, 0x7f0401dc, 
            0x7f040223, 0x7f04022f, 0x7f040304, 0x7f040380, 0x7f040393, 0x7f0403a6, 0x7f0403ae, 0x7f0403b7, 
            0x7f0404a2
        };
        attrs50 = new int[] {
            0x7f040085
        };
        attrs51 = new int[] {
            0x7f04025f, 0x7f0402b7
        };
        // Seven consecutive values, 0x7f040209 to 0x7f04020f, so index equals value minus
        // 0x7f040209; for example, 0x7f04020c is index 3.
        attrs52 = new int[] {
            0x7f040209, 0x7f04020a, 0x7f04020b, 0x7f04020c, 0x7f04020d, 0x7f04020e, 0x7f04020f
        };
        attrs53 = new int[] {
            0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f040207, 0x7f040210, 0x7f040211, 
            0x7f040212, 0x7f0404a1
        };
        attrs54 = new int[] {
            0x1010109, 0x1010200, 0x7f040215
        };
        // 0x10100d1 is index 2 here but index 1 in attrs56, which drops 0x10100d0. Both arrays
        // start with 0x1010003 at index 0.
        attrs55 = new int[] {
            0x1010003, 0x10100d0, 0x10100d1
        };
        attrs56 = new int[] {
            0x1010003, 0x10100d1
        };
        attrs57 = new int[] {
            0x101019d, 0x101019e, 0x10101a1, 0x10101a2, 0x10101a3, 0x10101a4, 0x1010201, 0x101020b, 
            0x1010510, 0x1010511, 0x1010512, 0x1010513
        };
        attrs58 = new int[] {
            0x10101a5, 0x1010514
        };
        attrs59 = new int[] {
            0x7f040059, 0x7f0400a4, 0x7f040150, 0x7f040166, 0x7f04035a, 0x7f040394, 0x7f040395, 0x7f040396, 
            0x7f0404ab
        };
        attrs60 = new int[] {
            0x7f0402ce, 0x7f0402cf, 0x7f0402d0, 0x7f04035c, 0x7f04035e, 0x7f04035f, 0x7f040362
        };
        // Eighteen values. Indices 1 to 11 hold exactly the values of attrs134, so attrs134 index
        // k matches index k + 1 here. For example, 0x1010440 is 10 there and 11 here.
        attrs61 = new int[] {
            0x101031f, 0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 
            0x1010327, 0x1010328, 0x10103fa, 0x1010440, 0x7f040168, 0x7f040216, 0x7f04033e, 0x7f040340, 
            0x7f04049a, 0x7f04049c
        };
        // Twenty values that match attrs64 value for value at indices 0 to 15. Only the last four
        // differ: 0x7f0404ad to 0x7f0404b0 here against 0x7f0404ac to 0x7f0404af there. So
        // 0x7f0404ad is index 16 here and 17 in attrs64.
        attrs62 = new int[] {
            0x101031f, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 
            0x10103fa, 0x1010440, 0x7f040168, 0x7f040216, 0x7f04033e, 0x7f040340, 0x7f04049a, 0x7f04049c, 
            0x7f0404ad, 0x7f0404ae, 0x7f0404af, 0x7f0404b0
        };
        attrs63 = new int[] {
            0x7f040168, 0x7f040190, 0x7f040216, 0x7f040267, 0x7f040340, 0x7f04036b, 0x7f04036d, 0x7f04036e, 
            0x7f04036f, 0x7f040370, 0x7f0403c6, 0x7f04049a
        };
        attrs64 = new int[] {
            0x101031f, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 
            0x10103fa, 0x1010440, 0x7f040168, 0x7f040216, 0x7f04033e, 0x7f040340, 0x7f04049a, 0x7f04049c, 
            0x7f0404ac, 0x7f0404ad, 0x7f0404ae, 0x7f0404af
        };
        attrs65 = new int[] {
            0x7f040216, 0x7f040340, 0x7f040341, 0x7f040342, 0x7f040353, 0x7f040355, 0x7f040356, 0x7f04049e, 
            0x7f04049f, 0x7f0404a0
        };
        // Sixty-seven values. It lacks 0x7f040298, which attrs38, attrs39 and attrs41 hold, so
        // 0x7f040297 and 0x7f040299 sit next to each other here at indices 44 and 45.
        attrs66 = new int[] {
            0x10100c4, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x10103b5, 
            0x10103b6, 0x7f040082, 0x7f040083, 0x7f040084, 0x7f0400bf, 0x7f04013e, 0x7f040279, 0x7f04027a, 
            0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281, 0x7f040282, 
            0x7f040283, 0x7f040284, 0x7f040285, 0x7f040286, 0x7f040287, 0x7f040288, 0x7f040289, 0x7f04028a, 
            0x7f04028b, 0x7f04028c, 0x7f04028d, 0x7f04028e, 0x7f04028f, 0x7f040290, 0x7f040291, 0x7f040292, 
            0x7f040293, 0x7f040294, 0x7f040295, 0x7f040296, 0x7f040297, 0x7f040299, 0x7f04029a, 0x7f04029b, 
            0x7f04029c, 0x7f04029d, 0x7f04029e, 0x7f04029f, 0x7f0402a0, 0x7f0402a1, 0x7f0402a2, 0x7f0402a4, 
            0x7f0402a5, 0x7f0402a6, 0x7f0402a7, 0x7f0402a8, 0x7f0402a9, 0x7f0402aa, 0x7f0402ab, 0x7f040302, 
            0x7f040307, 0x7f040313, 0x7f040317
        };
        attrs67 = new int[] {
            0x10100af, 0x10100c4, 0x1010126, 0x1010127, 0x1010128, 0x7f040185, 0x7f04018a, 0x7f04030f, 
            0x7f0403b6
        };
        attrs68 = new int[] {
            0x10100b3, 0x10100f4, 0x10100f5, 0x1010181
        };
        attrs69 = new int[] {
            0x7f04023d, 0x7f040241
        };
        attrs70 = new int[] {
            0x10102ac, 0x10102ad
        };
        attrs71 = new int[] {
            0x7f0400e3, 0x7f040239, 0x7f04023a
        };
        attrs72 = new int[] {
            0x7f040071, 0x7f040072, 0x7f040073, 0x7f040074
        };
        attrs73 = new int[] {
            0x7f0402d1, 0x7f0402d2, 0x7f0402d3, 0x7f0402d4, 0x7f0402d5, 0x7f0402d6
        };
        attrs74 = new int[] {
            0x1010220, 0x101048c, 0x7f0403be, 0x7f0403bf, 0x7f0403c0, 0x7f0403c1
        };
        attrs75 = new int[] {
            0x10100d4, 0x10101b7, 0x10101b8, 0x10101b9, 0x10101ba, 0x10101e5, 0x7f040078, 0x7f040079, 
            0x7f04015a, 0x7f0401a4, 0x7f040230, 0x7f040232, 0x7f040233, 0x7f040234, 0x7f040236, 0x7f040237, 
            0x7f040393, 0x7f0403a6, 0x7f0403ae, 0x7f0403ea, 0x7f0403eb, 0x7f040480
        };
        attrs76 = new int[] {
            0x101000e, 0x7f0400c4, 0x7f0403a4, 0x7f0403c4
        };
        attrs77 = new int[] {
            0x101020d, 0x7f040172, 0x7f040173, 0x7f040174, 0x7f040175, 0x7f040350, 0x7f040388, 0x7f0404ca, 
            0x7f0404cb, 0x7f0404cc
        };
        attrs78 = new int[] {
            0x10101b7, 0x10101b8, 0x10101b9, 0x10101ba, 0x7f04024c, 0x7f040258, 0x7f040259, 0x7f040260, 
            0x7f040261, 0x7f040265
        };
        attrs79 = new int[] {
            0x10101e5, 0x7f0400b9, 0x7f0400c6, 0x7f0400c8, 0x7f0400c9, 0x7f0400ca, 0x7f0400cb, 0x7f040393, 
            0x7f0403a6, 0x7f0403ae, 0x7f0403e1, 0x7f0403ea, 0x7f0403eb
        };
        attrs80 = new int[] {
            0x1010107, 0x7f0400aa, 0x7f0400ac, 0x7f0400ae, 0x7f0400af, 0x7f0400b4, 0x7f0400be, 0x7f0400cd, 
            0x7f0401b7, 0x7f0401be, 0x7f0404a4
        };
        attrs81 = new int[] {
            0x7f040186, 0x7f040188, 0x7f040189, 0x7f04018b, 0x7f04026f
        };
        // 0x7f0404a4 is index 1 here and the sole element, index 0, of attrs125. attrs80 carries
        // both of this array's values, at indices 5 and 10.
        attrs82 = new int[] {
            0x7f0400b4, 0x7f0404a4
        };
        // The pair 0x7f0403a6 and 0x7f0403ae appears as adjacent elements in several arrays, for
        // example at indices 7 and 8 of attrs114 and at 37 and 38 of attrs29.
        attrs83 = new int[] {
            0x7f0403a6, 0x7f0403ae
        };
        // Differs from attrs85 only at index 0. 0x101057f and 0x7f0402b6 are indices 1 and 2 in
        // both.
        attrs84 = new int[] {
            0x10104b6, 0x101057f, 0x7f0402b6
        };
        attrs85 = new int[] {
            0x1010034, 0x101057f, 0x7f0402b6
        };
        attrs86 = new int[] {
            0x7f0400ea, 0x7f040268
        };
        attrs87 = new int[] {
            0x7f0402ca, 0x7f0402cc, 0x7f04034a, 0x7f0403f3, 0x7f040472
        };
        attrs88 = new int[] {
            0x101000e, 0x10100d0, 0x1010194, 0x10101de, 0x10101df, 0x10101e0
        };
        // Twenty-three values, the first 13 below 0x7f000000. It shares 0x101000e, 0x10100d0,
        // 0x1010194, 0x10101de and 0x10101df with attrs88, but 0x10101e0 is only in attrs88.
        // 0x10101de is index 3 there and 5 here.
        attrs89 = new int[] {
            0x1010002, 0x101000e, 0x10100d0, 0x1010106, 0x1010194, 0x10101de, 0x10101df, 0x10101e1, 
            0x10101e2, 0x10101e3, 0x10101e4, 0x10101e5, 0x101026f, 0x7f04000d, 0x7f040021, 0x7f040023, 
            0x7f040058, 0x7f040141, 0x7f040236, 0x7f040237, 0x7f040352, 0x7f0403b4, 0x7f040488
        };
        attrs90 = new int[] {
            0x10100ae, 0x101012c, 0x101012d, 0x101012e, 0x101012f, 0x1010130, 0x1010131, 0x7f04037f, 
            0x7f0403ec
        };
        attrs91 = new int[] {
            0x7f040318, 0x7f040319, 0x7f04031a, 0x7f04031b, 0x7f04031c, 0x7f04031d
        };
        attrs92 = new int[] {
            0x7f04005d, 0x7f040190, 0x7f04033d, 0x7f04033f, 0x7f04036b, 0x7f04049a
        };
        attrs93 = new int[] {
            0x7f040354, 0x7f040357
        };
        attrs94 = new int[] {
            0x7f040060, 0x7f040167, 0x7f040271, 0x7f04031e, 0x7f04033e, 0x7f0403b8
        };
        attrs95 = new int[] {
            0x7f040176, 0x7f040272
        };
        attrs96 = new int[] {
            0x7f040424, 0x7f040425, 0x7f040426
        };
        attrs97 = new int[] {
            0x1010155, 0x1010159, 0x10101a5, 0x7f0402cd, 0x7f0403a6
        };
        attrs98 = new int[] {
            0x7f040078, 0x7f0401a4, 0x7f04024a, 0x7f04024b, 0x7f040250, 0x7f040251, 0x7f040255, 0x7f040256, 
            0x7f040257, 0x7f040263, 0x7f040264, 0x7f040265, 0x7f04026d, 0x7f040310
        };
        attrs99 = new int[] {
            0x7f04021c, 0x7f040253, 0x7f040312, 0x7f04035c, 0x7f040362
        };
        // Thirty-five values. It also holds 0x7f040258 and 0x7f040259, which are indices 5 and 6
        // in attrs78, after that array's four lower-range values and 0x7f04024c.
        attrs100 = new int[] {
            0x10100b3, 0x10100d4, 0x10100dd, 0x101011f, 0x7f040094, 0x7f040188, 0x7f040189, 0x7f04019b, 
            0x7f0401a4, 0x7f04021c, 0x7f04024b, 0x7f04024d, 0x7f04024f, 0x7f040250, 0x7f040251, 0x7f040252, 
            0x7f040257, 0x7f040258, 0x7f040259, 0x7f04025a, 0x7f04025b, 0x7f04025c, 0x7f04025d, 0x7f04025e, 
            0x7f040262, 0x7f040265, 0x7f040266, 0x7f040310, 0x7f0403a6, 0x7f0403ae, 0x7f0403ed, 0x7f0403ee, 
            0x7f0403ef, 0x7f0403f0, 0x7f040489
        };
        attrs101 = new int[] {
            0x7f0400e7, 0x7f040423
        };
        attrs102 = new int[] {
            0x7f04018d, 0x7f04018e, 0x7f04018f, 0x7f0402b5, 0x7f0402fe, 0x7f040306, 0x7f040343, 0x7f04034e, 
            0x7f040358, 0x7f04048a, 0x7f04048b, 0x7f04048c
        };
        attrs103 = new int[] {
            0x1010176, 0x10102c9, 0x7f040359
        };
        attrs104 = new int[] {
            0x7f0403de
        };
        attrs105 = new int[] {
            0x10100dc, 0x101031f, 0x7f040298, 0x7f04033e, 0x7f0404a9
        };
        attrs106 = new int[] {
            0x7f0402ed
        };
        attrs107 = new int[] {
            0x7f040315, 0x7f0404a5
        };
        attrs108 = new int[] {
            0x7f04035b, 0x7f040361
        };
        attrs109 = new int[] {
            0x10100c4, 0x10100eb, 0x10100f1, 0x7f0401dd, 0x7f0401de, 0x7f0401df, 0x7f0401e0, 0x7f0401e1, 
            0x7f040273, 0x7f040392, 0x7f0403cb, 0x7f0403d5
        };
        attrs110 = new int[] {
            0x7f040245
        };
        attrs111 = new int[] {
            0x7f04008c
        };
        // Twenty-seven values, seven of them below 0x7f000000 at indices 0 to 6, so the first
        // 0x7f-range value, 0x7f04005b, is index 7.
        attrs112 = new int[] {
            0x1010034, 0x10100da, 0x101011f, 0x101014f, 0x1010150, 0x1010220, 0x1010264, 0x7f04005b, 
            0x7f04005c, 0x7f040068, 0x7f0400ec, 0x7f040139, 0x7f040178, 0x7f040219, 0x7f04021c, 0x7f040224, 
            0x7f040238, 0x7f040270, 0x7f040384, 0x7f040385, 0x7f04039b, 0x7f04039c, 0x7f04039d, 0x7f0403f1, 
            0x7f0403fa, 0x7f0404a3, 0x7f0404aa
        };
        attrs113 = new int[] {
            0x7f040155, 0x7f040156, 0x7f040157, 0x7f040158, 0x7f040159, 0x7f04015b, 0x7f04015c, 0x7f04015d, 
            0x7f04015e, 0x7f04015f
        };
        attrs114 = new int[] {
            0x7f040148, 0x7f040149, 0x7f04014a, 0x7f04014b, 0x7f04014c, 0x7f04014d, 0x7f04014e, 0x7f0403a6, 
            0x7f0403ae, 0x7f0403ea, 0x7f0403eb
        };
        attrs115 = new int[] {
            0x7f0400b1, 0x7f040121, 0x7f040397
        };
        // Twenty-three values. Five lower-range values fill indices 0 to 4, so 0x7f04021a is index
        // 5.
        attrs116 = new int[] {
            0x101000e, 0x1010024, 0x1010146, 0x10102de, 0x10102df, 0x7f04021a, 0x7f04021b, 0x7f04026b, 
            0x7f04026c, 0x7f040316, 0x7f04045c, 0x7f04045d, 0x7f040461, 0x7f040462, 0x7f040463, 0x7f040467, 
            0x7f040468, 0x7f040469, 0x7f04046d, 0x7f04048e, 0x7f04048f, 0x7f040490, 0x7f040495
        };
        attrs117 = new int[] {
            0x7f0403c8, 0x7f0403c9, 0x7f0403ca
        };
        attrs118 = new int[] {
            0x101011f, 0x7f040022, 0x7f04005e, 0x7f040075, 0x7f040078, 0x7f040079, 0x7f0401a4, 0x7f0402ff, 
            0x7f0403a6, 0x7f0403ae
        };
        attrs119 = new int[] {
            0x10100b2, 0x1010176, 0x101017b, 0x1010262, 0x7f04037a
        };
        attrs120 = new int[] {
            0x10100d0, 0x7f04013f
        };
        // Matches attrs9 element for element, so any index means the same value in both arrays,
        // even though they are separate objects.
        attrs121 = new int[] {
            0x101011c, 0x1010194, 0x1010195, 0x1010196, 0x101030c, 0x101030d
        };
        attrs122 = new int[] {
            0x1010199
        };
        attrs123 = new int[] {
            0x7f04017a
        };
        attrs124 = new int[] {
            0x1010124, 0x1010125, 0x1010142, 0x7f0403b9, 0x7f0403d3, 0x7f0403fb, 0x7f0403fc, 0x7f0403fe, 
            0x7f040464, 0x7f040465, 0x7f040466, 0x7f04048d, 0x7f040497, 0x7f040498
        };
        attrs125 = new int[] {
            0x7f0404a4
        };
        attrs126 = new int[] {
            0x1010002, 0x10100f2, 0x101014f
        };
        // Twenty-seven 0x7f-range values with gaps, so, as in attrs19, an index cannot be found by
        // subtraction. 0x7f040403 is index 2, one place after 0x7f040401, even though its value is
        // two higher.
        attrs127 = new int[] {
            0x7f0403ff, 0x7f040401, 0x7f040403, 0x7f040404, 0x7f040405, 0x7f040406, 0x7f040407, 0x7f040408, 
            0x7f040409, 0x7f04040a, 0x7f04040b, 0x7f04040c, 0x7f04040f, 0x7f040410, 0x7f040411, 0x7f040412, 
            0x7f040413, 0x7f040414, 0x7f040415, 0x7f040416, 0x7f040417, 0x7f040418, 0x7f04041c, 0x7f04041d, 
            0x7f04041f, 0x7f040421, 0x7f040422
        };
        attrs128 = new int[] {
            0x1010095, 0x1010096, 0x1010097, 0x1010098, 0x101009a, 0x101009b, 0x1010161, 0x1010162, 
            0x1010163, 0x1010164, 0x10103ac, 0x1010585, 0x7f040208, 0x7f040211, 0x7f040427, 0x7f040458
        };
        attrs129 = new int[] {
            0x7f040453
        };
        // Seventy-two values, indices 0 to 71. The seven lower-range values fill 0 to 6, so
        // 0x7f040099 is index 7.
        attrs130 = new int[] {
            0x101000e, 0x101009a, 0x101011f, 0x101013f, 0x1010150, 0x1010157, 0x101015a, 0x7f040099, 
            0x7f04009a, 0x7f04009b, 0x7f04009c, 0x7f04009d, 0x7f04009e, 0x7f04009f, 0x7f0400a0, 0x7f0400a1, 
            0x7f0400a2, 0x7f0400a3, 0x7f040160, 0x7f040161, 0x7f040162, 0x7f040163, 0x7f040164, 0x7f040165, 
            0x7f0401ac, 0x7f0401ad, 0x7f0401ae, 0x7f0401af, 0x7f0401b0, 0x7f0401b1, 0x7f0401b2, 0x7f0401b3, 
            0x7f0401b8, 0x7f0401b9, 0x7f0401ba, 0x7f0401bb, 0x7f0401bc, 0x7f0401bd, 0x7f0401bf, 0x7f0401c0, 
            0x7f0401c3, 0x7f04021e, 0x7f04021f, 0x7f040220, 0x7f040221, 0x7f040227, 0x7f040228, 0x7f040229, 
            0x7f04022a, 0x7f040366, 0x7f040367, 0x7f040368, 0x7f040369, 0x7f04036a, 0x7f040374, 0x7f040375, 
            0x7f040376, 0x7f04037c, 0x7f04037d, 0x7f04037e, 0x7f0403a6, 0x7f0403ae, 0x7f0403d7, 0x7f0403d8, 
            0x7f0403d9, 0x7f0403da, 0x7f0403db, 0x7f0403dc, 0x7f0403dd, 0x7f0403f7, 0x7f0403f8, 0x7f0403f9
        };
        attrs131 = new int[] {
            0x1010034, 0x7f0401b4, 0x7f0401b5
        };
        attrs132 = new int[] {
            0x10100af, 0x1010140, 0x7f0400ab, 0x7f0400f4, 0x7f0400f5, 0x7f040142, 0x7f040143, 0x7f040144, 
            0x7f040145, 0x7f040146, 0x7f040147, 0x7f0402c9, 0x7f0402cb, 0x7f040300, 0x7f040310, 0x7f040348, 
            0x7f040349, 0x7f04037a, 0x7f0403f2, 0x7f0403f4, 0x7f0403f5, 0x7f040471, 0x7f040475, 0x7f040476, 
            0x7f040477, 0x7f040478, 0x7f040479, 0x7f04047a, 0x7f04047c, 0x7f04047d
        };
        attrs133 = new int[] {
            0x1010034, 0x1010098, 0x10100d5, 0x10100f6, 0x101013f, 0x1010140, 0x101014f, 0x7f040078
        };
        attrs134 = new int[] {
            0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 
            0x1010328, 0x10103fa, 0x1010440
        };
        attrs135 = new int[] {
            0x10100d0, 0x7f04006e, 0x7f04013c, 0x7f04013d, 0x7f04019f, 0x7f040272, 0x7f04033b, 0x7f04036b, 
            0x7f0403d6, 0x7f040499, 0x7f04049b
        };
        attrs136 = new int[] {
            0x7f04013f, 0x7f04038d, 0x7f04038e, 0x7f04038f, 0x7f040390
        };
        attrs137 = new int[] {
            0x1010000, 0x10100da, 0x7f04035d, 0x7f040360, 0x7f04045a
        };
        attrs138 = new int[] {
            0x10100d4, 0x7f040078, 0x7f040079
        };
        // 0x10100c4 is also index 0 of attrs38, attrs39, attrs41, attrs66 and attrs109, but index
        // 1 of attrs67, where 0x10100af comes first.
        attrs139 = new int[] {
            0x10100c4
        };
        // 0x10100f2 is index 1 here and in attrs126 but index 0 in attrs8, since attrs8 holds no
        // smaller value.
        attrs140 = new int[] {
            0x10100d0, 0x10100f2, 0x10100f3
        };
    }

    /**
     * Public and empty. Every member is static, so an instance holds nothing and creating one has
     * no effect on the arrays.
     */
    public R$styleable()
    {
    }

    /**
     * Declared in the string order of their names, so attrs10 is followed by attrs100 to attrs109
     * before attrs11. This order has no effect on values, which come only from the static
     * initializer. final fixes each reference but not the contents: a write to an element would be
     * seen by every reader in the process.
     */
    public static final int[] attrs1;
    public static final int[] attrs2;
    public static final int[] attrs3;
    public static final int[] attrs4;
    public static final int[] attrs5;
    public static final int[] attrs6;
    public static final int[] attrs7;
    public static final int[] attrs8;
    public static final int[] attrs9;
    public static final int[] attrs10;
    public static final int[] attrs100;
    public static final int[] attrs101;
    public static final int[] attrs102;
    public static final int[] attrs103;
    public static final int[] attrs104;
    public static final int[] attrs105;
    public static final int[] attrs106;
    public static final int[] attrs107;
    public static final int[] attrs108;
    public static final int[] attrs109;
    public static final int[] attrs11;
    public static final int[] attrs110;
    public static final int[] attrs111;
    public static final int[] attrs112;
    public static final int[] attrs113;
    public static final int[] attrs114;
    public static final int[] attrs115;
    public static final int[] attrs116;
    public static final int[] attrs117;
    public static final int[] attrs118;
    public static final int[] attrs119;
    public static final int[] attrs12;
    public static final int[] attrs120;
    public static final int[] attrs121;
    public static final int[] attrs122;
    public static final int[] attrs123;
    public static final int[] attrs124;
    public static final int[] attrs125;
    public static final int[] attrs126;
    public static final int[] attrs127;
    public static final int[] attrs128;
    public static final int[] attrs129;
    public static final int[] attrs13;
    public static final int[] attrs130;
    public static final int[] attrs131;
    public static final int[] attrs132;
    public static final int[] attrs133;
    public static final int[] attrs134;
    public static final int[] attrs135;
    public static final int[] attrs136;
    public static final int[] attrs137;
    public static final int[] attrs138;
    public static final int[] attrs139;
    public static final int[] attrs14;
    public static final int[] attrs140;
    public static final int[] attrs15;
    public static final int[] attrs16;
    public static final int[] attrs17;
    public static final int[] attrs18;
    public static final int[] attrs19;
    public static final int[] attrs20;
    public static final int[] attrs21;
    public static final int[] attrs22;
    public static final int[] attrs23;
    public static final int[] attrs24;
    public static final int[] attrs25;
    public static final int[] attrs26;
    public static final int[] attrs27;
    public static final int[] attrs28;
    public static final int[] attrs29;
    public static final int[] attrs30;
    public static final int[] attrs31;
    public static final int[] attrs32;
    public static final int[] attrs33;
    public static final int[] attrs34;
    public static final int[] attrs35;
    public static final int[] attrs36;
    public static final int[] attrs37;
    public static final int[] attrs38;
    public static final int[] attrs39;
    public static final int[] attrs40;
    public static final int[] attrs41;
    public static final int[] attrs42;
    public static final int[] attrs43;
    public static final int[] attrs44;
    public static final int[] attrs45;
    public static final int[] attrs46;
    public static final int[] attrs47;
    public static final int[] attrs48;
    public static final int[] attrs49;
    public static final int[] attrs50;
    public static final int[] attrs51;
    public static final int[] attrs52;
    public static final int[] attrs53;
    public static final int[] attrs54;
    public static final int[] attrs55;
    public static final int[] attrs56;
    public static final int[] attrs57;
    public static final int[] attrs58;
    public static final int[] attrs59;
    public static final int[] attrs60;
    public static final int[] attrs61;
    public static final int[] attrs62;
    public static final int[] attrs63;
    public static final int[] attrs64;
    public static final int[] attrs65;
    public static final int[] attrs66;
    public static final int[] attrs67;
    public static final int[] attrs68;
    public static final int[] attrs69;
    public static final int[] attrs70;
    public static final int[] attrs71;
    public static final int[] attrs72;
    public static final int[] attrs73;
    public static final int[] attrs74;
    public static final int[] attrs75;
    public static final int[] attrs76;
    public static final int[] attrs77;
    public static final int[] attrs78;
    public static final int[] attrs79;
    public static final int[] attrs80;
    public static final int[] attrs81;
    public static final int[] attrs82;
    public static final int[] attrs83;
    public static final int[] attrs84;
    public static final int[] attrs85;
    public static final int[] attrs86;
    public static final int[] attrs87;
    public static final int[] attrs88;
    public static final int[] attrs89;
    public static final int[] attrs90;
    public static final int[] attrs91;
    public static final int[] attrs92;
    public static final int[] attrs93;
    public static final int[] attrs94;
    public static final int[] attrs95;
    public static final int[] attrs96;
    public static final int[] attrs97;
    public static final int[] attrs98;
    public static final int[] attrs99;
}
