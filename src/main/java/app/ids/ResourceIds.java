/*
 * Holds two kinds of constant data: int arrays of large positive ids, each in strictly ascending
 * order with no repeat inside one array, and int constants that are zero-based positions into such
 * arrays. The class has no methods and no state beyond these static finals, so the only code that
 * runs is the array initializers when the class loads. A caller reads an element by pairing one
 * array with one position, as in IDS_I[ID_J]. Nothing in the code ties a position to its array, so
 * a value is valid only for the list it was counted against, and many ids recur across arrays at
 * different positions.
 */
package app.ids;

/**
 * Styleable attribute id arrays and the attribute indices into them.
 */
public final class ResourceIds {
    /**
     * ID_A, ID_B and ID_C hold 0, 1 and 2. Every int constant here is a compile-time constant, so
     * javac copies its value into each class that reads it, and a changed value reaches those
     * callers only after they are recompiled too.
     */
    public static final int ID_A = 0;
    /**
     * ID_A0 to ID_Z0 step by one from 3 to 28, and ID_a1 to ID_l1 carry on from 29 to 41, with 38
     * skipped between ID_i1 at 37 and ID_j1 at 39. Reading through the highest of them, 41, needs
     * a list of at least 42 entries.
     */
    public static final int ID_A0 = 3;
    /**
     * ID_A1 and ID_B1 hold 1 and 2 and stand apart from the later ID_D1 to ID_Z1 run, which starts
     * again at 0.
     */
    public static final int ID_A1 = 1;
    /**
     * ID_A2 to ID_K2 step by one from 2 to 12, then ID_L2 jumps to 15, so positions 13 and 14 have
     * no name in this series.
     */
    public static final int ID_A2 = 2;
    /**
     * ID_A3 to ID_M3 run 4 to 16 without a break; ID_N3 and ID_O3 then take 19 and 20, leaving 17
     * and 18 unnamed.
     */
    public static final int ID_A3 = 4;
    /**
     * ID_A4 and ID_B4 hold 1 and 2. The same small numbers recur under many names below, and equal
     * values are not interchangeable: a position means something only against the array it was
     * counted for.
     */
    public static final int ID_A4 = 1;
    /**
     * ID_A5 to ID_G5 count 0 to 6, then ID_H5 and ID_I5 jump to 9 and 10. A list read through
     * ID_I5 needs at least 11 entries, even though positions 7 and 8 are never named here.
     */
    public static final int ID_A5 = 0;
    /**
     * ID_A6 to ID_F6 hold six consecutive positions, 23 to 28. Together with ID_d6 to ID_z6
     * further down, which cover 0 to 22, every value from 0 to 28 is held by some name ending in
     * 6.
     */
    public static final int ID_A6 = 23;
    /**
     * ID_A7 to ID_Z7 run 29 to 54, continuing from ID_a7 to ID_z7 at 3 to 28, and ID_a8 to ID_h8
     * go on at 57 to 64. Reaching 64 needs at least 65 entries, and of the arrays below only
     * IDS_W6, IDS_l3, IDS_k2, IDS_j2, IDS_m2 and IDS_I are that long.
     */
    public static final int ID_A7 = 29;
    public static final int ID_B = 1;
    public static final int ID_B0 = 4;
    public static final int ID_B1 = 2;
    public static final int ID_B2 = 3;
    public static final int ID_B3 = 5;
    public static final int ID_B4 = 2;
    public static final int ID_B5 = 1;
    public static final int ID_B6 = 24;
    public static final int ID_B7 = 30;
    public static final int ID_C = 2;
    public static final int ID_C0 = 5;
    public static final int ID_C2 = 4;
    public static final int ID_C3 = 6;
    public static final int ID_C5 = 2;
    public static final int ID_C6 = 25;
    public static final int ID_C7 = 31;
    public static final int ID_D0 = 6;
    /**
     * ID_D1 to ID_Z1 count 0 to 22, one per letter with no gap. ID_D1 and ID_D4 both hold 0 but
     * sit in different series.
     */
    public static final int ID_D1 = 0;
    public static final int ID_D2 = 5;
    public static final int ID_D3 = 7;
    /**
     * ID_D4, ID_E4 and ID_F4 form a short run of 0, 1 and 2. ID_I4 to ID_K4 repeat exactly these
     * values further on.
     */
    public static final int ID_D4 = 0;
    public static final int ID_D5 = 3;
    public static final int ID_D6 = 26;
    public static final int ID_D7 = 32;
    public static final int ID_E0 = 7;
    public static final int ID_E1 = 1;
    public static final int ID_E2 = 6;
    public static final int ID_E3 = 8;
    public static final int ID_E4 = 1;
    public static final int ID_E5 = 4;
    public static final int ID_E6 = 27;
    public static final int ID_E7 = 33;
    public static final int ID_F0 = 8;
    public static final int ID_F1 = 2;
    public static final int ID_F2 = 7;
    public static final int ID_F3 = 9;
    public static final int ID_F4 = 2;
    public static final int ID_F5 = 5;
    public static final int ID_F6 = 28;
    public static final int ID_F7 = 34;
    public static final int ID_G0 = 9;
    public static final int ID_G1 = 3;
    public static final int ID_G2 = 8;
    public static final int ID_G3 = 10;
    public static final int ID_G5 = 6;
    public static final int ID_G7 = 35;
    public static final int ID_H0 = 10;
    public static final int ID_H1 = 4;
    public static final int ID_H2 = 9;
    public static final int ID_H3 = 11;
    public static final int ID_H5 = 9;
    /**
     * ID_H6 to ID_R6 count 0 to 10. After that, ID_S6 takes 12 and ID_T6 takes 14, each skipping
     * one position.
     */
    public static final int ID_H6 = 0;
    public static final int ID_H7 = 36;
    public static final int ID_I0 = 11;
    public static final int ID_I1 = 5;
    public static final int ID_I2 = 10;
    public static final int ID_I3 = 12;
    public static final int ID_I4 = 0;
    public static final int ID_I5 = 10;
    public static final int ID_I6 = 1;
    public static final int ID_I7 = 37;
    /**
     * At 146, ID_J is the largest position in the class. Reading past the end of a Java array
     * throws ArrayIndexOutOfBoundsException, and of the arrays below only IDS_I, with 154 entries,
     * is long enough; IDS_I[146] is 2130969792.
     */
    public static final int ID_J = 146;
    public static final int ID_J0 = 12;
    public static final int ID_J1 = 6;
    public static final int ID_J2 = 11;
    public static final int ID_J3 = 13;
    public static final int ID_J4 = 1;
    public static final int ID_J6 = 2;
    public static final int ID_J7 = 38;
    public static final int ID_K0 = 13;
    public static final int ID_K1 = 7;
    public static final int ID_K2 = 12;
    public static final int ID_K3 = 14;
    public static final int ID_K4 = 2;
    public static final int ID_K6 = 3;
    public static final int ID_K7 = 39;
    /**
     * ID_L to ID_W count 0 to 11, the same span as ID_m to ID_x further down.
     */
    public static final int ID_L = 0;
    public static final int ID_L0 = 14;
    public static final int ID_L1 = 8;
    /**
     * ID_L2 at 15 follows ID_K2 at 12. A list indexed through ID_M2 at 16 must still hold at least
     * 17 entries, gap or not.
     */
    public static final int ID_L2 = 15;
    public static final int ID_L3 = 15;
    public static final int ID_L6 = 4;
    public static final int ID_L7 = 40;
    public static final int ID_M = 1;
    public static final int ID_M0 = 15;
    public static final int ID_M1 = 9;
    public static final int ID_M2 = 16;
    public static final int ID_M3 = 16;
    public static final int ID_M5 = 0;
    public static final int ID_M6 = 5;
    public static final int ID_M7 = 41;
    public static final int ID_N = 2;
    public static final int ID_N0 = 16;
    public static final int ID_N1 = 10;
    /**
     * ID_N3 follows ID_M3 at 16 with 19, so 17 and 18 lie inside the span but carry no name.
     */
    public static final int ID_N3 = 19;
    public static final int ID_N5 = 1;
    public static final int ID_N6 = 6;
    public static final int ID_N7 = 42;
    public static final int ID_O = 3;
    public static final int ID_O0 = 17;
    public static final int ID_O1 = 11;
    /**
     * ID_O2 restarts the 2 suffix at 0 after ID_M2 reached 16, so from here the suffix no longer
     * marks one series. ID_Q2 and ID_R2, ID_V2 to ID_X2, ID_e2 to ID_g2, ID_u2 and ID_v2, and
     * ID_y2 and ID_z2 each begin again at 0.
     */
    public static final int ID_O2 = 0;
    public static final int ID_O3 = 20;
    public static final int ID_O5 = 2;
    public static final int ID_O6 = 7;
    public static final int ID_O7 = 43;
    public static final int ID_P = 4;
    public static final int ID_P0 = 18;
    public static final int ID_P1 = 12;
    public static final int ID_P5 = 3;
    public static final int ID_P6 = 8;
    public static final int ID_P7 = 44;
    public static final int ID_Q = 5;
    public static final int ID_Q0 = 19;
    public static final int ID_Q1 = 13;
    public static final int ID_Q2 = 0;
    /**
     * ID_Q3 to ID_S3 restart at 0, 1 and 2. ID_U3 to ID_Z3 then begin at 1 and skip 5, giving 1,
     * 2, 3, 4, 6 and 7.
     */
    public static final int ID_Q3 = 0;
    public static final int ID_Q5 = 4;
    public static final int ID_Q6 = 9;
    public static final int ID_Q7 = 45;
    public static final int ID_R = 6;
    public static final int ID_R0 = 20;
    public static final int ID_R1 = 14;
    public static final int ID_R2 = 1;
    public static final int ID_R3 = 1;
    public static final int ID_R5 = 5;
    public static final int ID_R6 = 10;
    public static final int ID_R7 = 46;
    public static final int ID_S = 7;
    public static final int ID_S0 = 21;
    public static final int ID_S1 = 15;
    public static final int ID_S3 = 2;
    public static final int ID_S5 = 6;
    public static final int ID_S6 = 12;
    public static final int ID_S7 = 47;
    public static final int ID_T = 8;
    public static final int ID_T0 = 22;
    public static final int ID_T1 = 16;
    public static final int ID_T5 = 7;
    public static final int ID_T6 = 14;
    public static final int ID_T7 = 48;
    public static final int ID_U = 9;
    public static final int ID_U0 = 23;
    public static final int ID_U1 = 17;
    /**
     * ID_U3 at 1 opens a run that reaches 7 at ID_Z3, so reading through it needs at least eight
     * entries.
     */
    public static final int ID_U3 = 1;
    public static final int ID_U7 = 49;
    public static final int ID_V = 10;
    public static final int ID_V0 = 24;
    public static final int ID_V1 = 18;
    public static final int ID_V2 = 0;
    public static final int ID_V3 = 2;
    public static final int ID_V6 = 0;
    public static final int ID_V7 = 50;
    public static final int ID_W = 11;
    public static final int ID_W0 = 25;
    public static final int ID_W1 = 19;
    public static final int ID_W2 = 1;
    public static final int ID_W3 = 3;
    public static final int ID_W7 = 51;
    public static final int ID_X0 = 26;
    public static final int ID_X1 = 20;
    public static final int ID_X2 = 2;
    public static final int ID_X3 = 4;
    public static final int ID_X6 = 0;
    public static final int ID_X7 = 52;
    public static final int ID_Y0 = 27;
    public static final int ID_Y1 = 21;
    /**
     * ID_Y3 jumps from ID_X3 at 4 to 6, so position 5 is unnamed in this run.
     */
    public static final int ID_Y3 = 6;
    public static final int ID_Y6 = 1;
    public static final int ID_Y7 = 53;
    public static final int ID_Z0 = 28;
    public static final int ID_Z1 = 22;
    public static final int ID_Z3 = 7;
    public static final int ID_Z6 = 2;
    public static final int ID_Z7 = 54;
    /**
     * ID_a1 takes 29, right after ID_Z0 at 28, so the A0 to Z0 series and the a1 to l1 series meet
     * without a gap or an overlap.
     */
    public static final int ID_a1 = 29;
    /**
     * ID_a2 to ID_c2 hold 24 to 26, well above every other name ending in 2, none of which exceeds
     * 16. A list read through ID_c2 needs at least 27 entries.
     */
    public static final int ID_a2 = 24;
    /**
     * ID_a4 and ID_b4 hold 8 and 9, the same values as ID_l4 and ID_m4 in the ID_d4 to ID_m4 run
     * of 0 to 9. Equal numbers give the same element only when both names index the same array.
     */
    public static final int ID_a4 = 8;
    /**
     * ID_a7 at 3 is the lowest of the 7 series; no name ending in 7 holds 0, 1 or 2.
     */
    public static final int ID_a7 = 3;
    /**
     * ID_a8 to ID_h8 run 57 to 64. ID_Z7 ended at 54, so 55 and 56 are unnamed, while ID_j8, ID_k8
     * and ID_l8 drop back to 0, 1 and 2.
     */
    public static final int ID_a8 = 57;
    /**
     * ID_b0 to ID_s0 count 0 to 17, a run separate from ID_A0 to ID_Z0 even though both end in 0.
     * ID_e0 and ID_A0, for example, both hold 3.
     */
    public static final int ID_b0 = 0;
    public static final int ID_b1 = 30;
    public static final int ID_b2 = 25;
    public static final int ID_b4 = 9;
    public static final int ID_b7 = 4;
    public static final int ID_b8 = 58;
    public static final int ID_c0 = 1;
    public static final int ID_c1 = 31;
    public static final int ID_c2 = 26;
    public static final int ID_c7 = 5;
    public static final int ID_c8 = 59;
    public static final int ID_d0 = 2;
    public static final int ID_d1 = 32;
    public static final int ID_d4 = 0;
    /**
     * ID_d6 starts the lower-case run at 0, which rises by one per letter to ID_z6 at 22; ID_p6 at
     * 12, for example, is twelve letters after d.
     */
    public static final int ID_d6 = 0;
    public static final int ID_d7 = 6;
    public static final int ID_d8 = 60;
    public static final int ID_e0 = 3;
    public static final int ID_e1 = 33;
    public static final int ID_e2 = 0;
    public static final int ID_e4 = 1;
    public static final int ID_e6 = 1;
    public static final int ID_e7 = 7;
    public static final int ID_e8 = 61;
    public static final int ID_f0 = 4;
    public static final int ID_f1 = 34;
    public static final int ID_f2 = 1;
    public static final int ID_f4 = 2;
    public static final int ID_f5 = 0;
    public static final int ID_f6 = 2;
    public static final int ID_f7 = 8;
    public static final int ID_f8 = 62;
    public static final int ID_g0 = 5;
    public static final int ID_g1 = 35;
    public static final int ID_g2 = 2;
    public static final int ID_g4 = 3;
    public static final int ID_g6 = 3;
    public static final int ID_g7 = 9;
    public static final int ID_g8 = 63;
    public static final int ID_h0 = 6;
    public static final int ID_h1 = 36;
    public static final int ID_h4 = 4;
    public static final int ID_h6 = 4;
    public static final int ID_h7 = 10;
    public static final int ID_h8 = 64;
    public static final int ID_i0 = 7;
    public static final int ID_i1 = 37;
    public static final int ID_i4 = 5;
    public static final int ID_i6 = 5;
    public static final int ID_i7 = 11;
    public static final int ID_j0 = 8;
    /**
     * ID_j1 jumps from ID_i1's 37 to 39, so position 38 has no name in this run.
     */
    public static final int ID_j1 = 39;
    public static final int ID_j4 = 6;
    public static final int ID_j6 = 6;
    public static final int ID_j7 = 12;
    /**
     * ID_j8 to ID_l8 restart at 0 just after ID_h8 reached 64, so the 8 suffix spans both the
     * lowest and some of the highest positions in the class.
     */
    public static final int ID_j8 = 0;
    public static final int ID_k0 = 9;
    public static final int ID_k1 = 40;
    public static final int ID_k4 = 7;
    public static final int ID_k6 = 7;
    public static final int ID_k7 = 13;
    public static final int ID_k8 = 1;
    public static final int ID_l0 = 10;
    public static final int ID_l1 = 41;
    public static final int ID_l4 = 8;
    public static final int ID_l5 = 0;
    public static final int ID_l6 = 8;
    public static final int ID_l7 = 14;
    public static final int ID_l8 = 2;
    /**
     * ID_m to ID_x count 0 to 11. Java names are case-sensitive, so ID_m and ID_M are distinct
     * constants, holding 0 and 1 respectively.
     */
    public static final int ID_m = 0;
    public static final int ID_m0 = 11;
    public static final int ID_m4 = 9;
    public static final int ID_m6 = 9;
    public static final int ID_m7 = 15;
    public static final int ID_n = 1;
    public static final int ID_n0 = 12;
    /**
     * ID_n1 to ID_t1 count 0 to 6, a third run under the 1 suffix after ID_A1/ID_B1 and ID_D1 to
     * ID_Z1. ID_w1, ID_x1 and ID_z1 later restart at 0 again.
     */
    public static final int ID_n1 = 0;
    public static final int ID_n6 = 10;
    public static final int ID_n7 = 16;
    public static final int ID_o = 2;
    public static final int ID_o0 = 13;
    public static final int ID_o1 = 1;
    public static final int ID_o6 = 11;
    public static final int ID_o7 = 17;
    public static final int ID_p = 3;
    public static final int ID_p0 = 14;
    public static final int ID_p1 = 2;
    /**
     * ID_p4 and ID_q4 hold 0 and 1, and ID_t4/ID_u4, ID_w4/ID_x4 and ID_z4 repeat the pattern.
     * None of them reads past position 1.
     */
    public static final int ID_p4 = 0;
    /**
     * ID_p5 to ID_y5 count 0 to 9 without a gap, unlike ID_A5 to ID_I5, which skips 7 and 8.
     */
    public static final int ID_p5 = 0;
    public static final int ID_p6 = 12;
    public static final int ID_p7 = 18;
    public static final int ID_q = 4;
    public static final int ID_q0 = 15;
    public static final int ID_q1 = 3;
    public static final int ID_q4 = 1;
    public static final int ID_q5 = 1;
    public static final int ID_q6 = 13;
    public static final int ID_q7 = 19;
    public static final int ID_r = 5;
    public static final int ID_r0 = 16;
    public static final int ID_r1 = 4;
    public static final int ID_r5 = 2;
    public static final int ID_r6 = 14;
    public static final int ID_r7 = 20;
    public static final int ID_s = 6;
    public static final int ID_s0 = 17;
    public static final int ID_s1 = 5;
    public static final int ID_s5 = 3;
    public static final int ID_s6 = 15;
    public static final int ID_s7 = 21;
    public static final int ID_t = 7;
    public static final int ID_t1 = 6;
    public static final int ID_t4 = 0;
    public static final int ID_t5 = 4;
    public static final int ID_t6 = 16;
    public static final int ID_t7 = 22;
    public static final int ID_u = 8;
    public static final int ID_u2 = 0;
    public static final int ID_u3 = 0;
    public static final int ID_u4 = 1;
    public static final int ID_u5 = 5;
    public static final int ID_u6 = 17;
    public static final int ID_u7 = 23;
    public static final int ID_v = 9;
    public static final int ID_v2 = 1;
    public static final int ID_v5 = 6;
    public static final int ID_v6 = 18;
    public static final int ID_v7 = 24;
    public static final int ID_w = 10;
    /**
     * ID_w3 to ID_z3 hold 0 to 3, a restart separate from both ID_A3 to ID_O3 and ID_U3 to ID_Z3.
     */
    public static final int ID_w1 = 0;
    public static final int ID_w3 = 0;
    public static final int ID_w4 = 0;
    public static final int ID_w5 = 7;
    public static final int ID_w6 = 19;
    public static final int ID_w7 = 25;
    public static final int ID_x = 11;
    public static final int ID_x1 = 1;
    public static final int ID_x3 = 1;
    public static final int ID_x4 = 1;
    public static final int ID_x5 = 8;
    public static final int ID_x6 = 20;
    public static final int ID_x7 = 26;
    /**
     * ID_y0 and ID_z0 restart at 0 and 1 after ID_s0 reached 17.
     */
    public static final int ID_y0 = 0;
    public static final int ID_y2 = 0;
    public static final int ID_y3 = 2;
    public static final int ID_y5 = 9;
    public static final int ID_y6 = 21;
    public static final int ID_y7 = 27;
    public static final int ID_z0 = 1;
    public static final int ID_z1 = 0;
    public static final int ID_z2 = 1;
    public static final int ID_z3 = 3;
    public static final int ID_z4 = 0;
    public static final int ID_z6 = 22;
    public static final int ID_z7 = 28;
    /**
     * IDS_a holds 17 ids, readable at positions 0 to 16. Declaring the field final fixes only its
     * reference, so every class reading this field shares the same array object, elements
     * included.
     */
    public static final int[] IDS_a = {
        16842858, 16842868, 16843003, 16843004, 16843005, 16843006, 16843007, 16843008, 16843009, 16843051, 16843302, 16843313, 16843573, 16843767, 2130968963, 2130968964, 2130969276 };
    /**
     * IDS_b has 29 entries. It shares 2130968666, 2130968675, 2130969104, 2130969594 and
     * 2130969739 with IDS_f at different positions; 2130969104, for example, is index 13 here and
     * index 3 in IDS_f.
     */
    public static final int[] IDS_b = {
        2130968666, 2130968675, 2130968676, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968926, 2130968954, 2130968955, 2130968990, 2130969104, 2130969111, 2130969119, 2130969120, 2130969125, 2130969138, 2130969168, 2130969285, 2130969374, 2130969428, 2130969455, 2130969456, 2130969590, 2130969594, 2130969726, 2130969739 };
    /**
     * IDS_c holds a single id, so 0 is its only valid index. Its 16842931 is also position 0 of
     * IDS_o2, IDS_n3 and IDS_X4.
     */
    public static final int[] IDS_c = {
        16842931 };
    /**
     * IDS_d's lone 16843071 is also position 0 of IDS_v0, yet it sits at position 11 of IDS_j2.
     */
    public static final int[] IDS_d = {
        16843071 };
    /**
     * IDS_e has length 0, so any index, even 0, throws ArrayIndexOutOfBoundsException, and a loop
     * over it runs zero times.
     */
    public static final int[] IDS_e = {};
    public static final int[] IDS_f = {
        2130968666, 2130968675, 2130968794, 2130969104, 2130969594, 2130969739 };
    public static final int[] IDS_g = {
        2130969016, 2130969145 };
    public static final int[] IDS_h = {
        16842994, 2130968728, 2130968729, 2130969123, 2130969273, 2130969274, 2130969370, 2130969459, 2130969544, 2130969546 };
    /**
     * IDS_i and IDS_W5 hold the same six ids in the same order, but their separate initializers
     * create two array objects. As a result, IDS_i == IDS_W5 is false while Arrays.equals on them
     * is true.
     */
    public static final int[] IDS_i = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    /**
     * IDS_j ends with 16843161, which is also the whole of IDS_X5 and the first of IDS_k's four
     * entries.
     */
    public static final int[] IDS_j = {
        16842960, 16843161 };
    public static final int[] IDS_k = {
        16843161, 16843849, 16843850, 16843851 };
    public static final int[] IDS_l = {
        16842964, 16842969, 16843919, 16844096, 2130968990, 2130969017, 2130969262, 2130969263, 2130969508, 2130969526, 2130969527, 2130969580 };
    public static final int[] IDS_y = {
        2130969574, 2130969575, 2130969577, 2130969578 };
    public static final int[] IDS_z = {
        2130969259, 2130969260, 2130969261 };
    /**
     * IDS_D is empty like IDS_e, but the two are distinct objects, so IDS_D == IDS_e is false.
     */
    public static final int[] IDS_D = {};
    public static final int[] IDS_E = {
        16843033, 2130969565, 2130969724, 2130969725 };
    public static final int[] IDS_F = {
        16843074, 16843075, 16843852, 16843889, 16843890, 2130969514, 2130969523, 2130969524, 2130969525, 2130969719, 2130969720, 2130969721, 2130969773 };
    public static final int[] IDS_G = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    /**
     * IDS_H has 22 entries. Its last four ids, 2130969082, 2130969091, 2130969649 and 2130969698,
     * also end IDS_G6, at positions 18 to 21 here and 12 to 15 there.
     */
    public static final int[] IDS_H = {
        16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968969, 2130968970, 2130968971, 2130968972, 2130968974, 2130968975, 2130968976, 2130968977, 2130968994, 2130969051, 2130969082, 2130969091, 2130969195, 2130969265, 2130969649, 2130969698 };
    /**
     * IDS_I is the longest list, at 154 entries. It holds 13 ids below 17000000 at positions 0 to
     * 12, then 141 larger ones, from 2130968577 at position 13 to 2130969799 at 153.
     */
    public static final int[] IDS_I = {
        16842803, 16842839, 16842852, 16842853, 16842871, 16842872, 16842873, 16842874, 16842926, 16843279, 16843399, 16843400, 16843401, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968638, 2130968639, 2130968640, 2130968641, 2130968659, 2130968701, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968726, 2130968730, 2130968731, 2130968749, 2130968758, 2130968807, 2130968808, 2130968809, 2130968811, 2130968812, 2130968813, 2130968814, 2130968831, 2130968833, 2130968843, 2130968870, 2130968945, 2130968950, 2130968951, 2130968957, 2130968962, 2130968981, 2130968982, 2130968986, 2130968987, 2130968989, 2130969119, 2130969135, 2130969136, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969275, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969401, 2130969402, 2130969403, 2130969427, 2130969429, 2130969454, 2130969457, 2130969458, 2130969460, 2130969464, 2130969466, 2130969467, 2130969468, 2130969479, 2130969486, 2130969487, 2130969488, 2130969489, 2130969495, 2130969497, 2130969498, 2130969503, 2130969517, 2130969557, 2130969559, 2130969607, 2130969613, 2130969672, 2130969674, 2130969675, 2130969676, 2130969678, 2130969679, 2130969680, 2130969681, 2130969687, 2130969688, 2130969741, 2130969742, 2130969744, 2130969745, 2130969780, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799 };
    public static final int[] IDS_K = {
        2130968667, 2130968679, 2130968680, 2130968682, 2130968683, 2130968684, 2130969121, 2130969122, 2130969328, 2130969381, 2130969778, 2130969779 };
    public static final int[] IDS_X = {
        16843065, 2130969109, 2130969140, 2130969339, 2130969536, 2130969538, 2130969753, 2130969756, 2130969759 };
    public static final int[] IDS_Y = {
        2130968677, 2130968990, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969112, 2130969373, 2130969394, 2130969396, 2130969397 };
    public static final int[] IDS_Z = {
        16842964, 16843072, 16843699, 16843700, 2130969162, 2130969502 };
    /**
     * IDS_a0 has 19 entries and ends with 2130969394, 2130969396, 2130969397, 2130969400,
     * 2130969529 and 2130969532. All of IDS_f3 sits inside that tail, at positions 13 to 16.
     */
    public static final int[] IDS_a0 = {
        16843039, 16843040, 16843840, 2130968677, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968697, 2130968698, 2130968699, 2130969098, 2130969394, 2130969396, 2130969397, 2130969400, 2130969529, 2130969532 };
    public static final int[] IDS_t0 = {
        2130968645 };
    public static final int[] IDS_u0 = {
        2130969463, 2130969534 };
    public static final int[] IDS_v0 = {
        16843071, 16843072, 2130968735, 2130968736, 2130968737, 2130968739, 2130968740, 2130968741, 2130968861, 2130968862, 2130968864, 2130968865, 2130968867 };
    public static final int[] IDS_w0 = {
        16843014, 16843016, 16843943, 16843944, 2130968745, 2130968746, 2130968747, 2130968748 };
    /**
     * IDS_x0 has 42 entries, so positions 0 to 41 are valid here.
     */
    public static final int[] IDS_x0 = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968752, 2130968753, 2130968756, 2130968757, 2130968759, 2130968760, 2130968761, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968774, 2130968775, 2130968776, 2130968778, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130969006, 2130969110, 2130969126, 2130969131, 2130969476, 2130969529, 2130969532, 2130969540, 2130969689, 2130969700 };
    public static final int[] IDS_m1 = {
        2130968751, 2130968770, 2130968771, 2130968772, 2130969500, 2130969547, 2130969549 };
    public static final int[] IDS_u1 = {
        2130969141, 2130969143, 2130969144 };
    public static final int[] IDS_v1 = {
        2130968783, 2130968786 };
    public static final int[] IDS_y1 = {
        2130968784, 2130969316, 2130969501 };
    public static final int[] IDS_C1 = {
        2130968798, 2130968799, 2130968800, 2130968868, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969033, 2130969034, 2130969035, 2130969036, 2130969093, 2130969331, 2130969481, 2130969483, 2130969581, 2130969590, 2130969726, 2130969728, 2130969729, 2130969736, 2130969740 };
    public static final int[] IDS_d2 = {
        2130969152, 2130969203, 2130969204 };
    public static final int[] IDS_h2 = {
        16843173, 16843551, 16844359, 2130968646, 2130969191 };
    public static final int[] IDS_i2 = {
        16843015, 2130968725, 2130968732, 2130968734 };
    /**
     * IDS_j2 has 110 entries and IDS_m2 has 112. m2 is j2 with 16843189 and 16843190 inserted
     * after 16843072 and 2130968944 inserted after 2130968851, and without j2's last id,
     * 2130969781. Later ids therefore shift: 16843551 is index 13 in j2 but 15 in m2.
     */
    public static final int[] IDS_j2 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968650, 2130968686, 2130968687, 2130968688, 2130968743, 2130968850, 2130968851, 2130968968, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969364, 2130969365, 2130969409, 2130969418, 2130969763, 2130969765, 2130969781 };
    /**
     * IDS_k2 has 91 entries and shares the run 2130969062 to 2130969080 with IDS_j2, a run that
     * lacks 2130969075 in both. Its different leading ids put 2130969062 at index 21 here, against
     * 35 in IDS_j2.
     */
    public static final int[] IDS_k2 = {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968686, 2130968687, 2130968688, 2130968743, 2130968847, 2130968850, 2130968851, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969197, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969258 };
    public static final int[] IDS_l2 = {
        2130968853, 2130969423 };
    /**
     * Once both of its insertions lie behind a shared id, IDS_m2 holds that id three places later
     * than IDS_j2. For example, 2130969062 is index 38 here and 35 there, and m2's last entry,
     * 2130969765, is index 111.
     */
    public static final int[] IDS_m2 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968650, 2130968686, 2130968687, 2130968688, 2130968743, 2130968850, 2130968851, 2130968944, 2130968968, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969364, 2130969365, 2130969409, 2130969418, 2130969763, 2130969765 };
    public static final int[] IDS_n2 = {
        2130969190, 2130969579 };
    public static final int[] IDS_o2 = {
        16842931, 2130969200, 2130969201, 2130969202, 2130969247, 2130969256, 2130969257 };
    public static final int[] IDS_p2 = {
        2130968658, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968927, 2130968928 };
    public static final int[] IDS_q2 = {
        2130968656, 2130968657, 2130968685, 2130968806, 2130968973, 2130969097, 2130969556, 2130969703 };
    public static final int[] IDS_r2 = {
        2130968990 };
    public static final int[] IDS_s2 = {
        2130968797, 2130968990, 2130969027, 2130969110, 2130969540, 2130969545 };
    /**
     * IDS_t2 holds 2130968689 and 2130968690. IDS_N2 keeps only the first, so both give 2130968689
     * at position 0, but only IDS_t2 has a position 1.
     */
    public static final int[] IDS_t2 = {
        2130968689, 2130968690 };
    public static final int[] IDS_w2 = {
        16842804, 16842901, 16842904, 16842965, 16843071, 16843072, 2130968672, 2130968674, 2130969430, 2130969705, 2130969707, 2130969708, 2130969709, 2130969757 };
    public static final int[] IDS_x2 = {
        16842766, 2130968677, 2130968678, 2130968700, 2130968990, 2130969006, 2130969042, 2130969043, 2130969110, 2130969124, 2130969330, 2130969452, 2130969476, 2130969529, 2130969532, 2130969540, 2130969772 };
    public static final int[] IDS_N2 = {
        2130968689 };
    public static final int[] IDS_P2 = {
        2130969179, 2130969266 };
    public static final int[] IDS_S2 = {
        2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089 };
    public static final int[] IDS_T2 = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969081, 2130969090, 2130969091, 2130969092, 2130969770 };
    public static final int[] IDS_U2 = {
        16843017, 16843264, 2130969094 };
    public static final int[] IDS_Y2 = {
        16842755, 16842960, 16842961 };
    /**
     * IDS_Z2 is IDS_Y2 without 16842960, so 16842961 moves from position 2 there to position 1
     * here.
     */
    public static final int[] IDS_Z2 = {
        16842755, 16842961 };
    public static final int[] IDS_a3 = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] IDS_b3 = {
        16843173, 16844052 };
    public static final int[] IDS_c3 = {
        16842927, 16843028, 16843029, 16843030, 16843031, 16843032 };
    public static final int[] IDS_d3 = {
        2130968648, 2130968718, 2130968869, 2130968889, 2130969392, 2130969477, 2130969478, 2130969480, 2130969783 };
    public static final int[] IDS_e3 = {
        2130969139 };
    public static final int[] IDS_f3 = {
        2130969394, 2130969396, 2130969397, 2130969400 };
    /**
     * IDS_g3 has 18 entries and keeps 16843552 and 16843553, which IDS_h3 and IDS_j3 lack. Their
     * shared later ids therefore sit two positions further on here; 16843554, for example, is
     * index 3 here and index 1 in IDS_h3.
     */
    public static final int[] IDS_g3 = {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968919, 2130969096, 2130969364, 2130969366, 2130969763, 2130969765 };
    /**
     * IDS_h3 and IDS_j3 both have 20 entries and agree up to position 15. After that, h3 reads
     * 2130969785 to 2130969788 and j3 reads 2130969784 to 2130969787, so 2130969785 is position 16
     * here but 17 in IDS_j3.
     */
    public static final int[] IDS_h3 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968919, 2130969096, 2130969364, 2130969366, 2130969763, 2130969765, 2130969785, 2130969786, 2130969787, 2130969788 };
    public static final int[] IDS_i3 = {
        2130968919, 2130968968, 2130969096, 2130969188, 2130969366, 2130969409, 2130969411, 2130969412, 2130969413, 2130969414, 2130969550, 2130969763 };
    public static final int[] IDS_j3 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968919, 2130969096, 2130969364, 2130969366, 2130969763, 2130969765, 2130969784, 2130969785, 2130969786, 2130969787 };
    public static final int[] IDS_k3 = {
        2130969096, 2130969366, 2130969367, 2130969368, 2130969383, 2130969385, 2130969386, 2130969767, 2130969768, 2130969769 };
    /**
     * IDS_l3 has 68 entries. Its run from 2130969205 to 2130969255 skips 2130969236, which IDS_j2
     * and IDS_k2 both include, so positions after that point differ from theirs by one more.
     */
    public static final int[] IDS_l3 = {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968686, 2130968687, 2130968688, 2130968743, 2130968850, 2130968851, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969329, 2130969333, 2130969338, 2130969342 };
    public static final int[] IDS_m3 = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130968955, 2130968960, 2130969334, 2130969539 };
    public static final int[] IDS_n3 = {
        16842931, 16842996, 16842997, 16843137 };
    public static final int[] IDS_o3 = {
        2130969137, 2130969142 };
    public static final int[] IDS_p3 = {
        16843436, 16843437 };
    public static final int[] IDS_q3 = {
        16842930, 16843049, 16843050, 16843310, 16843311, 16843458, 16843459 };
    public static final int[] IDS_r3 = {
        2130968668, 2130968669, 2130968670, 2130968671 };
    public static final int[] IDS_s3 = {
        2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293 };
    /**
     * IDS_t3's only id, 16843296, is also position 2 of IDS_m5.
     */
    public static final int[] IDS_t3 = {
        16843296 };
    public static final int[] IDS_v3 = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968677, 2130968678, 2130968877, 2130968990, 2130969125, 2130969127, 2130969128, 2130969129, 2130969132, 2130969133, 2130969476, 2130969529, 2130969532, 2130969582, 2130969583 };
    public static final int[] IDS_P3 = {
        2130968750, 2130969500, 2130969549 };
    public static final int[] IDS_T3 = {
        16843277, 2130968930, 2130968933, 2130968934, 2130968936, 2130969380, 2130969465, 2130969800, 2130969801, 2130969802 };
    public static final int[] IDS_c4 = {
        16843191, 16843192, 16843193, 16843194, 2130969160, 2130969172, 2130969173, 2130969180, 2130969181, 2130969185 };
    public static final int[] IDS_n4 = {
        16843237, 2130968738, 2130968752, 2130968754, 2130968755, 2130968756, 2130969476, 2130969529, 2130969532, 2130969576, 2130969582, 2130969583 };
    /**
     * IDS_o4 and IDS_s4 hold the same two ids, 2130968732 and 2130969775, as two distinct arrays.
     * IDS_a6 holds only the second, so 2130969775 is position 1 in those and position 0 in IDS_a6.
     */
    public static final int[] IDS_o4 = {
        2130968732, 2130969775 };
    public static final int[] IDS_r4 = {
        2130968956, 2130968958, 2130968959, 2130968961 };
    public static final int[] IDS_s4 = {
        2130968732, 2130969775 };
    /**
     * IDS_v4's pair, 2130969529 and 2130969532, recurs as adjacent entries in longer lists such as
     * IDS_x0, IDS_X4 and IDS_W6, at whatever positions those lists give it.
     */
    public static final int[] IDS_v4 = {
        2130969529, 2130969532 };
    public static final int[] IDS_y4 = {
        16843958, 16844159, 2130969265 };
    public static final int[] IDS_C4 = {
        16842804, 16844159, 2130969265 };
    public static final int[] IDS_G4 = {
        2130968785, 2130969189 };
    public static final int[] IDS_H4 = {
        2130969373, 2130969591, 2130969727 };
    public static final int[] IDS_L4 = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    public static final int[] IDS_M4 = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968590, 2130968611, 2130968613, 2130968647, 2130968854, 2130969132, 2130969133, 2130969382, 2130969537, 2130969747 };
    public static final int[] IDS_N4 = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969451, 2130969584 };
    public static final int[] IDS_O4 = {
        2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348 };
    public static final int[] IDS_P4 = {
        2130968650, 2130968968, 2130969363, 2130969365, 2130969409, 2130969763 };
    public static final int[] IDS_Q4 = {
        2130969384, 2130969387 };
    public static final int[] IDS_R4 = {
        2130968654, 2130968918, 2130969197, 2130969349, 2130969364, 2130969541 };
    public static final int[] IDS_S4 = {
        2130968937, 2130969198 };
    public static final int[] IDS_T4 = {
        2130969646, 2130969647, 2130969648 };
    public static final int[] IDS_U4 = {
        16843093, 16843097, 16843173, 2130969287, 2130969529 };
    public static final int[] IDS_V4 = {
        2130968677, 2130968990, 2130969158, 2130969159, 2130969164, 2130969165, 2130969169, 2130969170, 2130969171, 2130969183, 2130969184, 2130969185, 2130969194, 2130969335, 2130969510, 2130969528 };
    public static final int[] IDS_W4 = {
        2130969102, 2130969167, 2130969336 };
    public static final int[] IDS_X4 = {
        16842931, 16842964, 16842973, 16843039, 2130968703, 2130968958, 2130968959, 2130968979, 2130968990, 2130969102, 2130969159, 2130969161, 2130969163, 2130969164, 2130969165, 2130969166, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969182, 2130969185, 2130969186, 2130969335, 2130969529, 2130969532, 2130969585, 2130969586, 2130969587, 2130969588, 2130969748 };
    public static final int[] IDS_Y4 = {
        2130968782, 2130969645 };
    public static final int[] IDS_Z4 = {
        2130968965, 2130968966, 2130968967, 2130969264, 2130969325, 2130969332, 2130969369, 2130969378, 2130969388, 2130969749, 2130969750, 2130969751 };
    public static final int[] IDS_a5 = {
        16843126, 16843465, 2130969391, 2130969424, 2130969425 };
    public static final int[] IDS_b5 = {
        2130969573 };
    /**
     * IDS_c5 has 28 entries; 27 of them lie below 17000000, and only 2130969774, at position 27,
     * lies above.
     */
    public static final int[] IDS_c5 = {
        16843039, 16843040, 16843062, 16843063, 16843064, 16843065, 16843066, 16843067, 16843068, 16843069, 16843070, 16843071, 16843072, 16843073, 16843546, 16843726, 16843875, 16843876, 16843877, 16843878, 16843879, 16843880, 16843881, 16843882, 16843883, 16843884, 16844089, 2130969774 };
    public static final int[] IDS_d5 = {
        16842972, 16843551, 2130969236, 2130969364, 2130969781 };
    /**
     * IDS_e5's single id, 2130969316, is also position 1 of IDS_y1.
     */
    public static final int[] IDS_e5 = {
        2130969316 };
    public static final int[] IDS_g5 = {
        2130969340, 2130969777 };
    public static final int[] IDS_h5 = {
        2130969393, 2130969399 };
    public static final int[] IDS_i5 = {
        16842948, 16842987, 16842993, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969199, 2130969474, 2130969555, 2130969566 };
    public static final int[] IDS_j5 = {
        2130969147 };
    public static final int[] IDS_k5 = {
        2130968696 };
    public static final int[] IDS_m5 = {
        16842970, 16843039, 16843296, 16843364, 2130968787, 2130968846, 2130968938, 2130969099, 2130969134, 2130969196, 2130969461, 2130969462, 2130969484, 2130969485, 2130969589, 2130969598, 2130969782 };
    public static final int[] IDS_n5 = {
        2130969515, 2130969516, 2130969518, 2130969519 };
    public static final int[] IDS_o5 = {
        2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882 };
    public static final int[] IDS_z5 = {
        2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130969529, 2130969532, 2130969582, 2130969583 };
    public static final int[] IDS_J5 = {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969100, 2130969101, 2130969192, 2130969193, 2130969704, 2130969706, 2130969710, 2130969711, 2130969712, 2130969716, 2130969717, 2130969718, 2130969722, 2130969753, 2130969754, 2130969755, 2130969758 };
    public static final int[] IDS_K5 = {
        2130969552, 2130969553, 2130969554 };
    public static final int[] IDS_L5 = {
        16843039, 2130968612, 2130968651, 2130968673, 2130968677, 2130968678, 2130968990, 2130969326 };
    public static final int[] IDS_U5 = {
        16842930, 16843126, 16843131, 16843362, 2130969428, 2130969558 };
    public static final int[] IDS_V5 = {
        16842960, 2130968852 };
    public static final int[] IDS_W5 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static final int[] IDS_X5 = {
        16843161 };
    public static final int[] IDS_Y5 = {
        2130968939 };
    public static final int[] IDS_Z5 = {
        16843044, 16843045, 16843074, 2130969543, 2130969564, 2130969608, 2130969609, 2130969610, 2130969614, 2130969713, 2130969714, 2130969715, 2130969752, 2130969760, 2130969761 };
    public static final int[] IDS_a6 = {
        2130969775 };
    public static final int[] IDS_b6 = {
        16842754, 16842994, 16843087 };
    /**
     * IDS_c6 has 29 entries. The unbroken run 2130969617 to 2130969638 fills positions 3 to 24,
     * followed by 2130969640 and 2130969642 to 2130969644.
     */
    public static final int[] IDS_c6 = {
        2130969520, 2130969521, 2130969522, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969640, 2130969642, 2130969643, 2130969644 };
    public static final int[] IDS_G6 = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969082, 2130969091, 2130969649, 2130969698 };
    public static final int[] IDS_U6 = {
        2130969693 };
    /**
     * IDS_W6 has 65 entries, positions 0 to 64, with 2130969529 and 2130969532 at 55 and 56.
     */
    public static final int[] IDS_W6 = {
        16842766, 16842906, 16843039, 16843071, 16843088, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969018, 2130969105, 2130969106, 2130969107, 2130969108, 2130969115, 2130969116, 2130969117, 2130969118, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969420, 2130969421, 2130969422, 2130969448, 2130969449, 2130969450, 2130969529, 2130969532, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969595, 2130969596, 2130969597 };
    public static final int[] IDS_i8 = {
        16842804, 2130969004, 2130969005 };
    /**
     * IDS_m8 has 32 entries. It shares 2130968855 to 2130968860 with IDS_b, at positions 6 to 11
     * here and 3 to 8 there.
     */
    public static final int[] IDS_m8 = {
        16842927, 16843072, 2130968666, 2130968727, 2130968795, 2130968796, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130969285, 2130969286, 2130969327, 2130969335, 2130969371, 2130969372, 2130969428, 2130969590, 2130969592, 2130969593, 2130969726, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969737, 2130969738, 2130969747 };
    public static final int[] IDS_n8 = {
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968677 };
    public static final int[] IDS_o8 = {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840 };
    public static final int[] IDS_p8 = {
        16842960, 2130968665, 2130968848, 2130968849, 2130968984, 2130969198, 2130969361, 2130969409, 2130969567, 2130969762, 2130969764 };
    public static final int[] IDS_q8 = {
        2130968852, 2130969470, 2130969471, 2130969472, 2130969473 };
    public static final int[] IDS_r8 = {
        16842752, 16842964, 16842970, 16843071, 16843072, 16843379, 2130969395, 2130969398, 2130969701 };
    public static final int[] IDS_s8 = {
        16842964, 2130968677, 2130968678 };
    /**
     * IDS_t8 holds only 16842948, which is also position 0 of IDS_j2, IDS_k2, IDS_m2, IDS_l3 and
     * IDS_i5.
     */
    public static final int[] IDS_t8 = {
        16842948 };
    /**
     * IDS_u8 closes the class with three ids. Its first, 16842960, also leads IDS_j, IDS_V5 and
     * IDS_p8 and is position 1 of IDS_Y2 and IDS_L4.
     */
    public static final int[] IDS_u8 = {
        16842960, 16842994, 16842995 };
}
