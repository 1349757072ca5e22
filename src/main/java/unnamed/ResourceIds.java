/*
 * Holds only int constants and int arrays, with no methods. Each array lists its ids in strictly
 * ascending order with no repeats, and any 8-digit values come before the 10-digit ones. Each
 * constant is a zero-based position that is meant to be read against one of these arrays. No code
 * ties a constant to its array, so the pairing exists only in the callers: a constant read against
 * the wrong array silently returns a different id or throws ArrayIndexOutOfBoundsException. The
 * int constants are compile-time constants that get copied into their callers, while the arrays
 * are built once, when the class is initialized, and every reader shares them.
 */
package unnamed;

/**
 * Styled attribute id arrays (framework and application attribute ids) together with
 * the index constants that point into them.
 */
public abstract class ResourceIds {
    /**
     * A0, like every int field here with a literal initializer, is a compile-time constant, so
     * javac copies its value into each class that reads it. Changing a value here has no effect on
     * callers until they are recompiled. Reading one of these constants does not trigger
     * initialization of this class, so it does not build the arrays.
     */
    public static final int A0 = 6;
    public static final int A2 = 5;
    /**
     * Many constants share a value (A3, H1, L1, N3, N5, Q1 and others are all 0). That is
     * expected, because each is a position within its own array, and the same number picks
     * different ids from different arrays.
     */
    public static final int A3 = 0;
    public static final int A4 = 5;
    public static final int A5 = 7;
    public static final int A6 = 3;
    /**
     * Names ending in 7 form one ascending run. Q7, R7 and S7 hold 0 to 2, a7 through z7 hold 29
     * to 54, and A7 onward continues from 55. Any array read with the top value of this run needs
     * at least 72 entries.
     */
    public static final int A7 = 55;
    public static final int B0 = 7;
    public static final int B2 = 6;
    public static final int B3 = 1;
    public static final int B4 = 6;
    public static final int B5 = 8;
    public static final int B6 = 4;
    public static final int B7 = 56;
    public static final int C0 = 8;
    public static final int C2 = 7;
    public static final int C3 = 2;
    public static final int C4 = 7;
    public static final int C5 = 9;
    public static final int C6 = 5;
    public static final int C7 = 57;
    public static final int D0 = 9;
    public static final int D2 = 8;
    public static final int D3 = 3;
    public static final int D4 = 8;
    public static final int D6 = 6;
    public static final int D7 = 58;
    public static final int E0 = 10;
    public static final int E2 = 9;
    public static final int E3 = 4;
    public static final int E4 = 9;
    public static final int E6 = 7;
    public static final int E7 = 59;
    public static final int F0 = 11;
    public static final int F2 = 10;
    public static final int F3 = 6;
    public static final int F4 = 10;
    public static final int F5 = 2;
    public static final int F6 = 8;
    /**
     * F7 jumps to 62 right after E7 = 59. No name ending in 7 holds 60 or 61, so those positions
     * can only be reached with a literal index.
     */
    public static final int F7 = 62;
    public static final int G0 = 12;
    public static final int G2 = 11;
    public static final int G3 = 7;
    public static final int G4 = 11;
    public static final int G5 = 3;
    public static final int G6 = 9;
    public static final int G7 = 63;
    /**
     * Each single-letter identifier names exactly one member. Uppercase H to O and S to Z are int
     * constants, while A to G and P to R are arrays. Among lowercase letters, l to t and w to y
     * are constants, and a to k, u, v and z are arrays. H to O count from 1 up to 8, not from 0.
     */
    public static final int H = 1;
    public static final int H0 = 13;
    public static final int H1 = 0;
    public static final int H2 = 12;
    public static final int H3 = 8;
    public static final int H4 = 12;
    public static final int H5 = 4;
    public static final int H6 = 10;
    public static final int H7 = 64;
    public static final int I = 2;
    public static final int I0 = 14;
    public static final int I1 = 1;
    public static final int I2 = 13;
    public static final int I3 = 9;
    public static final int I4 = 13;
    public static final int I5 = 5;
    public static final int I6 = 11;
    public static final int I7 = 65;
    public static final int J = 3;
    public static final int J0 = 15;
    public static final int J2 = 14;
    public static final int J3 = 10;
    public static final int J4 = 14;
    public static final int J5 = 6;
    public static final int J6 = 12;
    public static final int J7 = 66;
    public static final int K = 4;
    public static final int K0 = 16;
    public static final int K2 = 15;
    public static final int K4 = 15;
    public static final int K6 = 13;
    public static final int K7 = 67;
    public static final int L = 5;
    public static final int L0 = 17;
    public static final int L1 = 0;
    public static final int L2 = 16;
    public static final int L4 = 16;
    public static final int L6 = 14;
    public static final int L7 = 68;
    public static final int M = 6;
    public static final int M0 = 18;
    /**
     * M2 is 19 while L2 is 16, so no name ending in 2 holds 17 or 18. This run then continues with
     * N2 = 20 and O2 = 21.
     */
    public static final int M2 = 19;
    public static final int M4 = 17;
    public static final int M6 = 15;
    public static final int M7 = 69;
    public static final int N = 7;
    public static final int N0 = 19;
    public static final int N2 = 20;
    public static final int N3 = 0;
    public static final int N4 = 18;
    public static final int N5 = 0;
    public static final int N6 = 16;
    public static final int N7 = 70;
    public static final int O = 8;
    public static final int O0 = 20;
    public static final int O2 = 21;
    public static final int O3 = 1;
    public static final int O4 = 19;
    public static final int O5 = 1;
    public static final int O6 = 17;
    /**
     * O7 = 71 is the largest index constant in the class. w6 has exactly 72 entries, so 71 is its
     * last valid slot. Against a shorter array such as a, which has 29 entries, this value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int O7 = 71;
    public static final int P0 = 21;
    public static final int P4 = 20;
    public static final int P5 = 2;
    public static final int P6 = 18;
    public static final int Q0 = 22;
    public static final int Q1 = 0;
    public static final int Q2 = 0;
    public static final int Q3 = 0;
    public static final int Q4 = 21;
    public static final int Q5 = 3;
    public static final int Q6 = 19;
    /**
     * Q7, R7 and S7 start the 7-ending names at 0, 1 and 2, and the run resumes only at a7 = 29.
     * Positions 3 to 28 therefore carry no 7-ending name.
     */
    public static final int Q7 = 0;
    public static final int R0 = 23;
    public static final int R1 = 1;
    public static final int R2 = 1;
    public static final int R3 = 1;
    public static final int R4 = 22;
    public static final int R5 = 4;
    public static final int R6 = 20;
    public static final int R7 = 1;
    /**
     * S through Z hold 0 to 7 in order, one per position. Using Z = 7 requires an array with at
     * least 8 entries.
     */
    public static final int S = 0;
    public static final int S0 = 24;
    public static final int S1 = 2;
    public static final int S2 = 2;
    public static final int S4 = 23;
    public static final int S5 = 5;
    public static final int S6 = 21;
    public static final int S7 = 2;
    public static final int T = 1;
    public static final int T0 = 25;
    public static final int T2 = 3;
    public static final int T4 = 24;
    public static final int T5 = 6;
    public static final int T6 = 22;
    public static final int U = 2;
    public static final int U0 = 26;
    public static final int U3 = 0;
    public static final int U4 = 25;
    public static final int U5 = 7;
    public static final int U6 = 23;
    public static final int V = 3;
    public static final int V0 = 27;
    public static final int V2 = 1;
    public static final int V3 = 1;
    public static final int V4 = 26;
    public static final int V5 = 8;
    public static final int V6 = 24;
    public static final int W = 4;
    public static final int W0 = 28;
    public static final int W2 = 2;
    public static final int W3 = 2;
    public static final int W4 = 27;
    public static final int W5 = 9;
    public static final int W6 = 25;
    public static final int X = 5;
    public static final int X0 = 29;
    public static final int X2 = 3;
    /**
     * X4 jumps to 30 after W4 = 27, so no name ending in 4 holds 28 or 29. The lowercase 4-ending
     * names (d4, e4, f4 and on) restart at 0, so a shared suffix alone does not make a single
     * ascending series.
     */
    public static final int X4 = 30;
    public static final int X6 = 26;
    public static final int Y = 6;
    public static final int Y0 = 30;
    public static final int Y2 = 4;
    public static final int Y3 = 0;
    public static final int Y4 = 31;
    public static final int Y6 = 27;
    public static final int Z = 7;
    public static final int Z0 = 31;
    public static final int Z2 = 6;
    public static final int Z3 = 1;
    public static final int Z4 = 32;
    public static final int Z6 = 28;
    public static final int a0 = 8;
    /**
     * Constants ending in 1 fall into two groups. a1 to i1 hold 32 to 41, with 38 skipped between
     * f1 = 37 and g1 = 39. H1, I1, L1, Q1, R1, S1 and the lowercase m1, n1, p1, q1 and r1 hold
     * only small values from 0 to 2.
     */
    public static final int a1 = 32;
    public static final int a3 = 7;
    public static final int a4 = 2;
    public static final int a5 = 33;
    public static final int a7 = 29;
    public static final int b0 = 9;
    public static final int b1 = 33;
    public static final int b3 = 8;
    public static final int b5 = 34;
    public static final int b7 = 30;
    public static final int c0 = 10;
    public static final int c1 = 34;
    public static final int c3 = 9;
    public static final int c7 = 31;
    public static final int d0 = 11;
    public static final int d1 = 35;
    public static final int d4 = 0;
    public static final int d7 = 32;
    public static final int e0 = 12;
    public static final int e1 = 36;
    public static final int e3 = 0;
    public static final int e4 = 1;
    public static final int e7 = 33;
    public static final int f0 = 13;
    public static final int f1 = 37;
    public static final int f3 = 1;
    public static final int f4 = 2;
    public static final int f7 = 34;
    public static final int g0 = 14;
    public static final int g1 = 39;
    public static final int g3 = 2;
    public static final int g4 = 3;
    public static final int g7 = 35;
    public static final int h0 = 15;
    public static final int h1 = 40;
    public static final int h3 = 3;
    public static final int h4 = 4;
    public static final int h6 = 0;
    public static final int h7 = 36;
    public static final int i0 = 16;
    public static final int i1 = 41;
    public static final int i2 = 0;
    public static final int i3 = 4;
    public static final int i5 = 0;
    public static final int i6 = 1;
    public static final int i7 = 37;
    public static final int j0 = 17;
    public static final int j2 = 1;
    public static final int j3 = 5;
    public static final int j6 = 2;
    public static final int j7 = 38;
    public static final int k0 = 18;
    public static final int k3 = 6;
    public static final int k6 = 3;
    public static final int k7 = 39;
    /**
     * l through t hold 0 to 8 in order, so this block is one value longer than S to Z. Using t = 8
     * requires an array with at least 9 entries.
     */
    public static final int l = 0;
    public static final int l0 = 19;
    public static final int l3 = 7;
    public static final int l6 = 4;
    public static final int l7 = 40;
    public static final int m = 1;
    public static final int m0 = 20;
    public static final int m1 = 0;
    public static final int m3 = 8;
    public static final int m6 = 5;
    public static final int m7 = 41;
    public static final int n = 2;
    public static final int n0 = 21;
    public static final int n1 = 1;
    public static final int n3 = 9;
    public static final int n5 = 0;
    public static final int n6 = 6;
    public static final int n7 = 42;
    public static final int o = 3;
    public static final int o0 = 23;
    public static final int o2 = 0;
    public static final int o6 = 7;
    public static final int o7 = 43;
    public static final int p = 4;
    public static final int p1 = 0;
    public static final int p2 = 1;
    public static final int p3 = 0;
    public static final int p5 = 0;
    public static final int p6 = 8;
    public static final int p7 = 44;
    public static final int q = 5;
    public static final int q1 = 1;
    public static final int q2 = 2;
    public static final int q3 = 1;
    public static final int q6 = 9;
    public static final int q7 = 45;
    public static final int r = 6;
    public static final int r1 = 2;
    public static final int r2 = 3;
    public static final int r3 = 2;
    public static final int r6 = 10;
    public static final int r7 = 46;
    public static final int s = 7;
    public static final int s0 = 3;
    public static final int s2 = 4;
    public static final int s3 = 3;
    public static final int s6 = 12;
    public static final int s7 = 47;
    public static final int t = 8;
    public static final int t2 = 5;
    public static final int t3 = 4;
    public static final int t5 = 0;
    public static final int t6 = 14;
    public static final int t7 = 48;
    public static final int u3 = 5;
    public static final int u5 = 1;
    public static final int u7 = 49;
    /**
     * v0 and w0 hold 0 and 1, and x0, y0 and z0 continue at 3, 4 and 5. No name ending in 0 holds
     * 2, and s0 holds 3, the same value as x0.
     */
    public static final int v0 = 0;
    public static final int v2 = 0;
    public static final int v3 = 6;
    public static final int v4 = 0;
    public static final int v5 = 2;
    public static final int v6 = 0;
    public static final int v7 = 50;
    public static final int w = 0;
    public static final int w0 = 1;
    public static final int w2 = 1;
    public static final int w3 = 7;
    public static final int w4 = 1;
    public static final int w5 = 3;
    public static final int w7 = 51;
    public static final int x = 1;
    public static final int x0 = 3;
    public static final int x2 = 2;
    public static final int x3 = 11;
    public static final int x4 = 2;
    public static final int x5 = 4;
    public static final int x6 = 0;
    public static final int x7 = 52;
    public static final int y = 2;
    public static final int y0 = 4;
    public static final int y2 = 3;
    public static final int y3 = 12;
    public static final int y4 = 3;
    public static final int y5 = 5;
    public static final int y6 = 1;
    public static final int y7 = 53;
    public static final int z0 = 5;
    public static final int z2 = 4;
    public static final int z4 = 4;
    public static final int z5 = 6;
    public static final int z6 = 2;
    public static final int z7 = 54;

    /**
     * Each index constant refers to an element position in its array. In this 29-entry array,
     * 2130969013 sits at index 12, so a[12] returns it. Inserting or removing an entry shifts
     * every later position, so every constant that points past that entry would then read a
     * different id.
     */
    public static final int[] a = new int[]{
            2130968662, 2130968669, 2130968670, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911,
            2130968912, 2130968952, 2130968979, 2130968980, 2130969013, 2130969140, 2130969148, 2130969154,
            2130969155, 2130969159, 2130969179, 2130969203, 2130969327, 2130969457, 2130969511, 2130969530,
            2130969531, 2130969662, 2130969666, 2130969806, 2130969820
    };

    /**
     * This is a one-entry array, so 0 is its only valid index. Any larger constant used with it,
     * such as H = 1, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] b = new int[]{
            16842931
    };

    /**
     * The single value here, 16843071, is also r0[0] and w1[11], so the same id needs index 0 in c
     * and r0 but index 11 in w1.
     */
    public static final int[] c = new int[]{
            16843071
    };

    /**
     * This is a zero-length array. A for-each loop over it runs no iterations, and reading any
     * index, including 0, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] d = new int[]{};

    /**
     * e shares its first two ids with a (2130968662 and 2130968669 at indices 0 and 1) but
     * diverges at index 2. There e holds 2130968822 while a holds 2130968670, so any index above 1
     * reads different ids from the two arrays.
     */
    public static final int[] e = new int[]{
            2130968662, 2130968669, 2130968822, 2130969140, 2130969666, 2130969820
    };

    public static final int[] f = new int[]{
            2130969044, 2130969185
    };

    public static final int[] g = new int[]{
            16842994, 2130968735, 2130968738, 2130969316, 2130969317, 2130969453, 2130969601, 2130969609
    };

    /**
     * h and Z5 hold the same six values in the same order but are two distinct array objects. h ==
     * Z5 is false while Arrays.equals(h, Z5) is true, and any index from 0 to 5 reads the same id
     * from both.
     */
    public static final int[] h = new int[]{
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * i ends with 16843161, which is the single value of a6 and the first entry of j. It is at
     * index 1 in i but at index 0 in a6 and in j.
     */
    public static final int[] i = new int[]{
            16842960, 16843161
    };

    public static final int[] j = new int[]{
            16843161, 16843849, 16843850, 16843851
    };

    /**
     * The id 2130969013, which sits at a[12], is at index 3 here, after three 8-digit ids. The
     * same id appears at other positions in E1 (0), F1 (1), s4 (1), P (2), J1 (4), q5 (5), M5 (6),
     * u4 (8) and u2 (9), so an index is meaningful only against its own array.
     */
    public static final int[] k = new int[]{
            16842964, 16843919, 16844096, 2130969013, 2130969045, 2130969305, 2130969306, 2130969307,
            2130969652
    };

    public static final int[] u = new int[]{
            2130969643, 2130969644, 2130969648, 2130969649
    };

    public static final int[] v = new int[]{
            2130969301, 2130969302, 2130969303
    };

    /**
     * Like d, z is empty. The two are separate zero-length arrays, so d == z is false although
     * both have length 0.
     */
    public static final int[] z = new int[]{};

    public static final int[] A = new int[]{
            16843033, 2130969632, 2130969803, 2130969804
    };

    public static final int[] B = new int[]{
            16843074, 2130969797, 2130969798, 2130969799
    };

    public static final int[] C = new int[]{
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * D and g6 both contain 2130969115, 2130969124, 2130969715 and 2130969770. In g6 these are its
     * last four entries, at indices 12 to 15. In D they sit at indices 16, 17, 20 and 21, with two
     * other ids between them.
     */
    public static final int[] D = new int[]{
            16842804, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130968992, 2130968993,
            2130968994, 2130968995, 2130968997, 2130968998, 2130968999, 2130969000, 2130969017, 2130969079,
            2130969115, 2130969124, 2130969230, 2130969309, 2130969715, 2130969770
    };

    /**
     * E is the longest array in the class, with 127 entries, so its valid indices run from 0 to
     * 126. After its two 8-digit ids, indices 2 to 14 hold the consecutive ids 2130968578 to
     * 2130968590, and gaps between values begin at index 15.
     */
    public static final int[] E = new int[]{
            16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
            2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
            2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
            2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
            2130968609, 2130968610, 2130968615, 2130968622, 2130968623, 2130968624, 2130968625, 2130968654,
            2130968708, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968740, 2130968741,
            2130968768, 2130968779, 2130968835, 2130968836, 2130968837, 2130968839, 2130968840, 2130968841,
            2130968842, 2130968867, 2130968869, 2130968891, 2130968922, 2130968970, 2130968975, 2130968976,
            2130968982, 2130968987, 2130969004, 2130969005, 2130969009, 2130969010, 2130969012, 2130969154,
            2130969173, 2130969312, 2130969313, 2130969314, 2130969315, 2130969318, 2130969319, 2130969320,
            2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969486, 2130969487,
            2130969488, 2130969510, 2130969512, 2130969538, 2130969540, 2130969541, 2130969542, 2130969567,
            2130969572, 2130969574, 2130969575, 2130969620, 2130969621, 2130969678, 2130969738, 2130969740,
            2130969741, 2130969742, 2130969744, 2130969745, 2130969746, 2130969747, 2130969758, 2130969759,
            2130969823, 2130969824, 2130969826, 2130969827, 2130969866, 2130969881, 2130969882, 2130969883,
            2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890
    };

    public static final int[] F = new int[]{
            2130968663, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968679, 2130968680,
            2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130969156,
            2130969157, 2130969383, 2130969464, 2130969466, 2130969864, 2130969865
    };

    public static final int[] G = new int[]{
            16843065, 2130969145, 2130969180, 2130969397, 2130969593, 2130969595, 2130969836, 2130969839,
            2130969844
    };

    /**
     * P holds the consecutive run 2130969063 to 2130969069 at indices 3 to 9. Within that run, P[3
     * + i] equals 2130969063 + i for i from 0 to 6.
     */
    public static final int[] P = new int[]{
            2130968620, 2130968671, 2130969013, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067,
            2130969068, 2130969069, 2130969149, 2130969392, 2130969456, 2130969479, 2130969481, 2130969482,
            2130969552
    };

    public static final int[] Q = new int[]{
            16843072, 2130968897, 2130969197
    };

    public static final int[] R = new int[]{
            16843039, 16843040, 16843840, 2130968671, 2130968694, 2130968695, 2130968696, 2130968697,
            2130968698, 2130968700, 2130968701, 2130968702, 2130968703, 2130969134, 2130969332, 2130969333,
            2130969334, 2130969479, 2130969481, 2130969482, 2130969485, 2130969579, 2130969587, 2130969592
    };

    /**
     * p0 has a single id, so every constant used with it must be 0.
     */
    public static final int[] p0 = new int[]{
            2130968629
    };

    public static final int[] q0 = new int[]{
            2130969537, 2130969590
    };

    /**
     * r0 opens with 16843071 and 16843072 at indices 0 and 1, the same pair that sits at w1[11]
     * and w1[12].
     */
    public static final int[] r0 = new int[]{
            16843071, 16843072, 2130968744, 2130968745, 2130968746, 2130968748, 2130968749, 2130968750,
            2130968913, 2130968914, 2130968916, 2130968917, 2130968919
    };

    public static final int[] t0 = new int[]{
            16843016, 2130968765, 2130968766, 2130968767
    };

    /**
     * u0 has 42 entries: seven 8-digit ids at indices 0 to 6, then 35 larger ones. Any constant
     * above 41 is out of range for it.
     */
    public static final int[] u0 = new int[]{
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968771, 2130968772,
            2130968776, 2130968777, 2130968780, 2130968781, 2130968782, 2130968784, 2130968785, 2130968786,
            2130968787, 2130968788, 2130968789, 2130968790, 2130968795, 2130968796, 2130968797, 2130968799,
            2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130969031,
            2130969146, 2130969160, 2130969165, 2130969554, 2130969579, 2130969587, 2130969597, 2130969760,
            2130969775
    };

    public static final int[] j1 = new int[]{
            2130968770, 2130968791, 2130968792, 2130968793, 2130969576, 2130969610, 2130969612
    };

    public static final int[] k1 = new int[]{
            2130969181, 2130969183, 2130969184
    };

    public static final int[] l1 = new int[]{
            2130968811, 2130968814
    };

    public static final int[] o1 = new int[]{
            2130968812, 2130969363, 2130969577
    };

    public static final int[] s1 = new int[]{
            2130968826, 2130968827, 2130968828, 2130968920, 2130969047, 2130969048, 2130969049, 2130969050,
            2130969051, 2130969052, 2130969053, 2130969054, 2130969062, 2130969126, 2130969386, 2130969561,
            2130969563, 2130969653, 2130969806, 2130969808, 2130969809, 2130969816, 2130969819, 2130969822
    };

    public static final int[] t1 = new int[]{
            2130969239, 2130969240
    };

    public static final int[] u1 = new int[]{
            16843173, 16843551, 16844359, 2130968630, 2130969226
    };

    public static final int[] v1 = new int[]{
            16843015, 2130968732, 2130968742, 2130968743
    };

    /**
     * w1, x1 and z1 share long identical runs, such as 2130969241 through 2130969258, but each
     * array adds or leaves out some values. As a result the same id lands at different positions:
     * 16843071 is w1[11] and z1[11] but x1[16].
     */
    public static final int[] w1 = new int[]{
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968637,
            2130968689, 2130968690, 2130968691, 2130968763, 2130968902, 2130968903, 2130968991, 2130969095,
            2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
            2130969104, 2130969105, 2130969106, 2130969107, 2130969109, 2130969110, 2130969111, 2130969112,
            2130969113, 2130969136, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
            2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
            2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262,
            2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
            2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
            2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286,
            2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
            2130969296, 2130969299, 2130969304, 2130969447, 2130969448, 2130969494, 2130969502, 2130969508,
            2130969532, 2130969533, 2130969534, 2130969847, 2130969849, 2130969851, 2130969871
    };

    public static final int[] x1 = new int[]{
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968689, 2130968690, 2130968691,
            2130968763, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968899, 2130968902,
            2130968903, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
            2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969109, 2130969110,
            2130969111, 2130969112, 2130969113, 2130969136, 2130969233, 2130969241, 2130969242, 2130969243,
            2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
            2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
            2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
            2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
            2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
            2130969284, 2130969285, 2130969286, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
            2130969293, 2130969294, 2130969295, 2130969296, 2130969299, 2130969300, 2130969304
    };

    public static final int[] y1 = new int[]{
            2130968905, 2130969507
    };

    /**
     * z1 has 122 entries. Unlike w1, it includes 16843189 and 16843190 right after 16843072, which
     * moves 16843551 from w1[13] to z1[15].
     */
    public static final int[] z1 = new int[]{
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968634, 2130968637, 2130968689, 2130968690, 2130968691, 2130968763, 2130968898, 2130968902,
            2130968903, 2130968969, 2130968991, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099,
            2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
            2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969136, 2130969241, 2130969242,
            2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
            2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
            2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
            2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
            2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969283, 2130969284,
            2130969285, 2130969286, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
            2130969294, 2130969295, 2130969296, 2130969299, 2130969304, 2130969447, 2130969448, 2130969494,
            2130969502, 2130969508, 2130969534, 2130969849, 2130969851
    };

    public static final int[] A1 = new int[]{
            2130969225, 2130969651
    };

    public static final int[] B1 = new int[]{
            16842931, 2130969236, 2130969237, 2130969238, 2130969287, 2130969297, 2130969298
    };

    public static final int[] C1 = new int[]{
            2130968652, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968953,
            2130968954, 2130968955, 2130969394
    };

    public static final int[] D1 = new int[]{
            2130968650, 2130968651, 2130968688, 2130968834, 2130968996, 2130969133, 2130969619, 2130969782
    };

    /**
     * E1 holds only 2130969013, so its sole valid index is 0. The same id is a[12] and k[3].
     */
    public static final int[] E1 = new int[]{
            2130969013
    };

    public static final int[] F1 = new int[]{
            2130968825, 2130969013, 2130969055, 2130969056, 2130969146, 2130969597, 2130969602
    };

    public static final int[] G1 = new int[]{
            2130968692, 2130968693
    };

    /**
     * J1 opens with 16842766, which also opens P2, i4, K5 and w6 at index 0. In j4 the same id is
     * at index 1, behind 16842754.
     */
    public static final int[] J1 = new int[]{
            16842766, 2130968671, 2130968672, 2130968707, 2130969013, 2130969031, 2130969070, 2130969071,
            2130969146, 2130969158, 2130969385, 2130969528, 2130969554, 2130969579, 2130969587, 2130969597,
            2130969859
    };

    /**
     * K1 consists of G1's first entry alone. Index 0 reads 2130968692 from both arrays, while
     * index 1 exists only in G1.
     */
    public static final int[] K1 = new int[]{
            2130968692
    };

    public static final int[] M1 = new int[]{
            2130969214, 2130969310
    };

    /**
     * N1 is seven consecutive ids, so N1[i] equals 2130969116 + i for every valid i from 0 to 6.
     */
    public static final int[] N1 = new int[]{
            2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122
    };

    public static final int[] O1 = new int[]{
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969114, 2130969123, 2130969124, 2130969125,
            2130969856
    };

    public static final int[] P1 = new int[]{
            16843017, 16843264, 2130969128
    };

    /**
     * T1 and U1 differ only by 16842960 at T1[1]. That one extra entry moves 16842961 from U1[1]
     * to T1[2], so index 1 reads a different id from each array.
     */
    public static final int[] T1 = new int[]{
            16842755, 16842960, 16842961
    };

    public static final int[] U1 = new int[]{
            16842755, 16842961
    };

    /**
     * V1 has 12 entries, all of them 8-digit ids, ending with 16844051 at index 11.
     */
    public static final int[] V1 = new int[]{
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };

    public static final int[] W1 = new int[]{
            16843173, 16844052
    };

    public static final int[] X1 = new int[]{
            2130968632, 2130968704, 2130968726, 2130968921, 2130968942, 2130969174, 2130969175, 2130969176,
            2130969177, 2130969477, 2130969556, 2130969557, 2130969558, 2130969873
    };

    public static final int[] Y1 = new int[]{
            2130969332, 2130969333, 2130969334, 2130969479, 2130969481, 2130969482, 2130969485
    };

    /**
     * Z1 keeps 16843552 and 16843553, which a2 and c2 leave out. Its later entries therefore sit
     * further along: 16843554 is Z1[3] but a2[1].
     */
    public static final int[] Z1 = new int[]{
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968945, 2130969130, 2130969447, 2130969449, 2130969847, 2130969849,
            2130969851
    };

    /**
     * a2 and c2 match in their first 16 entries and then diverge. a2 continues with 2130969875 to
     * 2130969879, while c2 continues with 2130969874 to 2130969878, so 2130969875 is a2[16] but
     * c2[17]. Index 20 is the last slot of both 21-entry arrays.
     */
    public static final int[] a2 = new int[]{
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968945, 2130969130, 2130969447, 2130969449, 2130969849, 2130969851, 2130969875,
            2130969876, 2130969877, 2130969878, 2130969879
    };

    public static final int[] b2 = new int[]{
            2130968945, 2130968991, 2130969130, 2130969223, 2130969449, 2130969494, 2130969496, 2130969497,
            2130969498, 2130969499, 2130969613, 2130969849
    };

    public static final int[] c2 = new int[]{
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968945, 2130969130, 2130969447, 2130969449, 2130969849, 2130969851, 2130969874,
            2130969875, 2130969876, 2130969877, 2130969878
    };

    public static final int[] d2 = new int[]{
            2130969130, 2130969449, 2130969450, 2130969451, 2130969467, 2130969469, 2130969470, 2130969853,
            2130969854, 2130969855, 2130969868, 2130969869, 2130969870
    };

    public static final int[] e2 = new int[]{
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968689, 2130968690, 2130968691, 2130968763, 2130968902, 2130968903, 2130969136, 2130969241,
            2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249,
            2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257,
            2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265,
            2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
            2130969274, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
            2130969283, 2130969284, 2130969285, 2130969286, 2130969288, 2130969289, 2130969290, 2130969291,
            2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969299, 2130969304, 2130969384,
            2130969388, 2130969396, 2130969400
    };

    public static final int[] f2 = new int[]{
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968980, 2130968985, 2130969390, 2130969596
    };

    public static final int[] g2 = new int[]{
            16842931, 16842996, 16842997, 16843137
    };

    public static final int[] h2 = new int[]{
            2130969178, 2130969182
    };

    public static final int[] k2 = new int[]{
            16843436, 16843437
    };

    /**
     * l2 is four consecutive ids, so l2[i] is 2130968664 + i for i from 0 to 3. The same pattern
     * holds for m2 and l4, which are each six consecutive ids.
     */
    public static final int[] l2 = new int[]{
            2130968664, 2130968665, 2130968666, 2130968667
    };

    public static final int[] m2 = new int[]{
            2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340
    };

    public static final int[] n2 = new int[]{
            16843296, 16843916, 2130969605, 2130969606, 2130969607, 2130969608
    };

    public static final int[] u2 = new int[]{
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968671, 2130968672, 2130968930,
            2130969013, 2130969159, 2130969161, 2130969162, 2130969163, 2130969166, 2130969167, 2130969554,
            2130969579, 2130969587, 2130969654, 2130969655, 2130969821
    };

    public static final int[] P2 = new int[]{
            16842766, 2130968769, 2130969576, 2130969612
    };

    public static final int[] U2 = new int[]{
            16843277, 2130968956, 2130968957, 2130968958, 2130968959, 2130969463, 2130969539, 2130969891,
            2130969892, 2130969893
    };

    public static final int[] d3 = new int[]{
            16843191, 16843192, 16843193, 16843194, 2130969195, 2130969207, 2130969208, 2130969215,
            2130969216, 2130969220
    };

    public static final int[] o3 = new int[]{
            16843237, 2130968747, 2130968771, 2130968773, 2130968774, 2130968775, 2130968776, 2130969554,
            2130969579, 2130969587, 2130969645, 2130969654, 2130969655
    };

    public static final int[] z3 = new int[]{
            16843015, 2130968732, 2130968734, 2130968736, 2130968737, 2130968742, 2130968762, 2130968778,
            2130969034, 2130969041, 2130969861
    };

    public static final int[] K3 = new int[]{
            2130969646, 2130969647
    };

    public static final int[] L3 = new int[]{
            2130968981, 2130968983, 2130968984, 2130968986, 2130969231
    };

    public static final int[] M3 = new int[]{
            2130968742, 2130969861
    };

    /**
     * P3 holds just 2130969579 and 2130969587. This pair also appears side by side in R, u0, J1,
     * o3, D5, E5, M5, u2, u4 and w6, at a different position in each array.
     */
    public static final int[] P3 = new int[]{
            2130969579, 2130969587
    };

    public static final int[] S3 = new int[]{
            2130969785, 2130969786, 2130969787, 2130969840, 2130969841, 2130969842
    };

    public static final int[] T3 = new int[]{
            16843958, 16844159, 2130969309
    };

    public static final int[] X3 = new int[]{
            16842804, 16844159, 2130969309
    };

    public static final int[] b4 = new int[]{
            2130968813, 2130969224
    };

    public static final int[] c4 = new int[]{
            2130969328, 2130969330, 2130969456, 2130969663, 2130969807
    };

    public static final int[] i4 = new int[]{
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    public static final int[] j4 = new int[]{
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968631, 2130968906,
            2130969166, 2130969167, 2130969465, 2130969594, 2130969829
    };

    public static final int[] k4 = new int[]{
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969527, 2130969656
    };

    public static final int[] l4 = new int[]{
            2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406
    };

    public static final int[] m4 = new int[]{
            2130968634, 2130968637, 2130968991, 2130969446, 2130969448, 2130969494, 2130969532, 2130969533,
            2130969534, 2130969849
    };

    public static final int[] n4 = new int[]{
            2130969468, 2130969471
    };

    public static final int[] o4 = new int[]{
            2130968643, 2130968943, 2130969233, 2130969407, 2130969447, 2130969598
    };

    public static final int[] p4 = new int[]{
            2130968960, 2130969234
    };

    public static final int[] q4 = new int[]{
            2130969712, 2130969713, 2130969714
    };

    public static final int[] r4 = new int[]{
            16843093, 16843097, 16843173, 2130969331, 2130969579
    };

    public static final int[] s4 = new int[]{
            2130968671, 2130969013, 2130969193, 2130969194, 2130969199, 2130969200, 2130969204, 2130969205,
            2130969206, 2130969218, 2130969219, 2130969220, 2130969229, 2130969391
    };

    public static final int[] t4 = new int[]{
            2130969139, 2130969202, 2130969393, 2130969479, 2130969485
    };

    /**
     * u4 has 35 entries, so its valid indices run from 0 to 34. 2130969013 sits at index 8, behind
     * four 8-digit ids and three smaller 10-digit ones.
     */
    public static final int[] u4 = new int[]{
            16842931, 16842964, 16842973, 16843039, 2130968710, 2130968983, 2130968984, 2130969002,
            2130969013, 2130969139, 2130969194, 2130969196, 2130969198, 2130969199, 2130969200, 2130969201,
            2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213,
            2130969217, 2130969220, 2130969221, 2130969391, 2130969579, 2130969587, 2130969657, 2130969658,
            2130969659, 2130969660, 2130969830
    };

    public static final int[] c5 = new int[]{
            2130968810, 2130969711
    };

    public static final int[] d5 = new int[]{
            2130968653, 2130968988, 2130968989, 2130968990, 2130969308, 2130969380, 2130969387, 2130969452,
            2130969461, 2130969473, 2130969555, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631,
            2130969832, 2130969833, 2130969834
    };

    public static final int[] e5 = new int[]{
            16843126, 16843465, 2130969476
    };

    public static final int[] f5 = new int[]{
            2130969642
    };

    public static final int[] g5 = new int[]{
            16842972, 16843551, 2130969275, 2130969447, 2130969871
    };

    public static final int[] h5 = new int[]{
            2130969363
    };

    public static final int[] j5 = new int[]{
            2130969398, 2130969863
    };

    public static final int[] k5 = new int[]{
            2130969478, 2130969484
    };

    public static final int[] l5 = new int[]{
            16842948, 16842987, 16842993, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076,
            2130969235, 2130969553, 2130969618, 2130969633
    };

    public static final int[] m5 = new int[]{
            2130969187
    };

    public static final int[] o5 = new int[]{
            2130968699
    };

    public static final int[] q5 = new int[]{
            16842804, 16843087, 16843088, 2130968961, 2130968963, 2130969013, 2130969127, 2130969147,
            2130969456, 2130969654, 2130969655, 2130969805
    };

    public static final int[] r5 = new int[]{
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968635, 2130968636,
            2130968655, 2130968815, 2130968896, 2130968962, 2130969135, 2130969139, 2130969147, 2130969168,
            2130969232, 2130969535, 2130969536, 2130969564, 2130969565, 2130969566, 2130969661, 2130969670,
            2130969860, 2130969872
    };

    public static final int[] s5 = new int[]{
            2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968931, 2130968932, 2130968933,
            2130968934, 2130968935
    };

    public static final int[] D5 = new int[]{
            2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130969579,
            2130969587, 2130969654, 2130969655
    };

    public static final int[] E5 = new int[]{
            16843039, 16843040, 16843840, 2130968671, 2130968694, 2130968924, 2130969579, 2130969587
    };

    /**
     * K5 has 25 entries: five 8-digit ids at indices 0 to 4, then 20 larger ones, ending with
     * 2130969843 at index 24.
     */
    public static final int[] K5 = new int[]{
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969137, 2130969138, 2130969227, 2130969228,
            2130969399, 2130969783, 2130969784, 2130969788, 2130969789, 2130969790, 2130969794, 2130969795,
            2130969796, 2130969800, 2130969801, 2130969802, 2130969836, 2130969837, 2130969838, 2130969843
    };

    public static final int[] L5 = new int[]{
            2130969615, 2130969616, 2130969617
    };

    public static final int[] M5 = new int[]{
            16843039, 2130968612, 2130968638, 2130968668, 2130968671, 2130968672, 2130969013, 2130969381,
            2130969579, 2130969587
    };

    public static final int[] X5 = new int[]{
            16842930, 16843126, 16843131, 16843362, 2130969511
    };

    public static final int[] Y5 = new int[]{
            16842960, 2130968904
    };

    /**
     * Z5 matches h value for value. Its last slot, index 5, reads 16843533 in both arrays.
     */
    public static final int[] Z5 = new int[]{
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] a6 = new int[]{
            16843161
    };

    public static final int[] b6 = new int[]{
            2130968964
    };

    public static final int[] c6 = new int[]{
            16843044, 16843045, 16843074, 2130969600, 2130969626, 2130969674, 2130969675, 2130969679,
            2130969791, 2130969792, 2130969793, 2130969835, 2130969845, 2130969846
    };

    public static final int[] d6 = new int[]{
            2130969861
    };

    public static final int[] e6 = new int[]{
            16842754, 16842994, 16843087
    };

    /**
     * f6 holds 27 ids, at indices 0 to 26, running upward from 2130969682 to 2130969710. Only
     * 2130969704 and 2130969707 are left out of that range, so up to index 21, f6[i] is 2130969682
     * + i.
     */
    public static final int[] f6 = new int[]{
            2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689,
            2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697,
            2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969705, 2130969706,
            2130969708, 2130969709, 2130969710
    };

    public static final int[] g6 = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969115, 2130969124, 2130969715, 2130969770
    };

    public static final int[] u6 = new int[]{
            2130969765
    };

    /**
     * w6 has 72 entries: seven 8-digit ids at indices 0 to 6, followed by 65 larger ones. An index
     * of 71, the value of O7, reaches exactly its final entry, 2130969669.
     */
    public static final int[] w6 = new int[]{
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968715, 2130968716,
            2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724,
            2130968725, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130969021,
            2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969035,
            2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969042, 2130969043, 2130969046,
            2130969141, 2130969142, 2130969143, 2130969144, 2130969150, 2130969151, 2130969152, 2130969153,
            2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969504, 2130969505, 2130969506,
            2130969524, 2130969525, 2130969526, 2130969579, 2130969587, 2130969635, 2130969636, 2130969637,
            2130969638, 2130969639, 2130969640, 2130969641, 2130969667, 2130969668, 2130969669
    };

    /**
     * P7 holds 16842804 followed by two consecutive larger ids. 16842804 is also the first entry,
     * at index 0, of C, D, q5, r5, u0, U7 and X3.
     */
    public static final int[] P7 = new int[]{
            16842804, 2130969029, 2130969030
    };

    /**
     * T7 holds the run 2130968907 to 2130968912 at indices 5 to 10. These are the same six ids
     * that a holds at indices 3 to 8.
     */
    public static final int[] T7 = new int[]{
            16842927, 16843072, 2130968733, 2130968823, 2130968824, 2130968907, 2130968908, 2130968909,
            2130968910, 2130968911, 2130968912, 2130969327, 2130969329, 2130969382, 2130969391, 2130969454,
            2130969455, 2130969511, 2130969662, 2130969664, 2130969665, 2130969806, 2130969810, 2130969811,
            2130969812, 2130969813, 2130969814, 2130969815, 2130969817, 2130969818
    };

    public static final int[] U7 = new int[]{
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968671
    };

    public static final int[] V7 = new int[]{
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969847
    };

    public static final int[] W7 = new int[]{
            16842960, 2130968661, 2130968900, 2130968901, 2130969007, 2130969234, 2130969444, 2130969494,
            2130969634, 2130969848, 2130969850
    };

    public static final int[] X7 = new int[]{
            2130968904, 2130969548, 2130969549, 2130969550, 2130969551
    };

    public static final int[] Y7 = new int[]{
            16842752, 16842970, 2130969480, 2130969483, 2130969781
    };

    public static final int[] Z7 = new int[]{
            16842964, 2130968671, 2130968672
    };

    public static final int[] a8 = new int[]{
            16842948
    };

    /**
     * b8 has three ids, with valid indices 0 to 2. b8[0] is 16842960, which is also the first
     * entry of i, Y5 and W7 but the second entry of T1 and i4.
     */
    public static final int[] b8 = new int[]{
            16842960, 16842994, 16842995
    };
}
