/*
 * Constant integer IDs for raw resources, kept in one class that cannot be instantiated: six
 * individually named entries followed by updateschema entries numbered 1 through 90. Code refers
 * to a resource by one of these names rather than by its number. Because they are static final int
 * literals, Java copies each value into any class that reads it at compile time, so a changed
 * value here reaches only callers that are recompiled.
 */
package com.norvezo.reader.db;

/**
 * Final and made only of static constants, so it holds no state at run time.
 */
public final class R$raw {
   /**
    * The named entries are listed alphabetically, and their IDs rise in the same order, with gaps
    * between some neighbours.
    */
   public static final int frame_received = 2131755008;
   public static final int meter_discarded = 2131755011;
   public static final int preamble = 2131755012;
   public static final int read_alarm = 2131755013;
   public static final int read_beep = 2131755014;
   public static final int read_fail = 2131755015;
   /**
    * The updateschema IDs follow the string order of the names, not the numeric order of the
    * suffix: updateschema1 is 2131755018, updateschema10 is 2131755019, and updateschema2 is
    * 2131755029.
    */
   public static final int updateschema1 = 2131755018;
   /**
    * So adding one to updateschema1's ID gives updateschema10, not updateschema2; stepping through
    * schema updates by number has to look each one up by name.
    */
   public static final int updateschema10 = 2131755019;
   public static final int updateschema11 = 2131755020;
   public static final int updateschema12 = 2131755021;
   public static final int updateschema13 = 2131755022;
   public static final int updateschema14 = 2131755023;
   public static final int updateschema15 = 2131755024;
   public static final int updateschema16 = 2131755025;
   public static final int updateschema17 = 2131755026;
   public static final int updateschema18 = 2131755027;
   public static final int updateschema19 = 2131755028;
   /**
    * updateschema2 comes only after updateschema10 through updateschema19, eleven above
    * updateschema1 in ID value.
    */
   public static final int updateschema2 = 2131755029;
   public static final int updateschema20 = 2131755030;
   public static final int updateschema21 = 2131755031;
   public static final int updateschema22 = 2131755032;
   public static final int updateschema23 = 2131755033;
   public static final int updateschema24 = 2131755034;
   public static final int updateschema25 = 2131755035;
   public static final int updateschema26 = 2131755036;
   public static final int updateschema27 = 2131755037;
   public static final int updateschema28 = 2131755038;
   public static final int updateschema29 = 2131755039;
   public static final int updateschema3 = 2131755040;
   public static final int updateschema30 = 2131755041;
   public static final int updateschema31 = 2131755042;
   public static final int updateschema32 = 2131755043;
   public static final int updateschema33 = 2131755044;
   public static final int updateschema34 = 2131755045;
   public static final int updateschema35 = 2131755046;
   public static final int updateschema36 = 2131755047;
   public static final int updateschema37 = 2131755048;
   public static final int updateschema38 = 2131755049;
   public static final int updateschema39 = 2131755050;
   public static final int updateschema4 = 2131755051;
   public static final int updateschema40 = 2131755052;
   public static final int updateschema41 = 2131755053;
   public static final int updateschema42 = 2131755054;
   public static final int updateschema43 = 2131755055;
   public static final int updateschema44 = 2131755056;
   public static final int updateschema45 = 2131755057;
   public static final int updateschema46 = 2131755058;
   public static final int updateschema47 = 2131755059;
   public static final int updateschema48 = 2131755060;
   public static final int updateschema49 = 2131755061;
   public static final int updateschema5 = 2131755062;
   public static final int updateschema50 = 2131755063;
   public static final int updateschema51 = 2131755064;
   public static final int updateschema52 = 2131755065;
   public static final int updateschema53 = 2131755066;
   public static final int updateschema54 = 2131755067;
   public static final int updateschema55 = 2131755068;
   public static final int updateschema56 = 2131755069;
   public static final int updateschema57 = 2131755070;
   public static final int updateschema58 = 2131755071;
   public static final int updateschema59 = 2131755072;
   public static final int updateschema6 = 2131755073;
   public static final int updateschema60 = 2131755074;
   public static final int updateschema61 = 2131755075;
   public static final int updateschema62 = 2131755076;
   public static final int updateschema63 = 2131755077;
   public static final int updateschema64 = 2131755078;
   public static final int updateschema65 = 2131755079;
   public static final int updateschema66 = 2131755080;
   public static final int updateschema67 = 2131755081;
   public static final int updateschema68 = 2131755082;
   public static final int updateschema69 = 2131755083;
   public static final int updateschema7 = 2131755084;
   public static final int updateschema70 = 2131755085;
   public static final int updateschema71 = 2131755086;
   public static final int updateschema72 = 2131755087;
   public static final int updateschema73 = 2131755088;
   public static final int updateschema74 = 2131755089;
   public static final int updateschema75 = 2131755090;
   public static final int updateschema76 = 2131755091;
   public static final int updateschema77 = 2131755092;
   public static final int updateschema78 = 2131755093;
   public static final int updateschema79 = 2131755094;
   public static final int updateschema8 = 2131755095;
   public static final int updateschema80 = 2131755096;
   public static final int updateschema81 = 2131755097;
   public static final int updateschema82 = 2131755098;
   public static final int updateschema83 = 2131755099;
   public static final int updateschema84 = 2131755100;
   public static final int updateschema85 = 2131755101;
   public static final int updateschema86 = 2131755102;
   public static final int updateschema87 = 2131755103;
   public static final int updateschema88 = 2131755104;
   public static final int updateschema89 = 2131755105;
   /**
    * updateschema9 sits after updateschema89 and before updateschema90 because "9" sorts before
    * "90" as text.
    */
   public static final int updateschema9 = 2131755106;
   /**
    * updateschema90 has both the highest suffix and the highest ID; no constant in this class has
    * a larger value.
    */
   public static final int updateschema90 = 2131755107;

   /**
    * The private constructor stops anyone creating an instance, since all access goes through the
    * static fields.
    */
   private R$raw() {
   }
}
