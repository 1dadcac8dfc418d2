/*
 * Lists the frame types, each tied to a BirdzFrameFamily and a number; the HR_WB entries carry 1
 * to 15 in wbFrameNo, matching their names.
 */
package com.norvezo.common.reading.homerider

enum class BirdzFrameType(val frameFamily: BirdzFrameFamily, val wbFrameNo: Int) {
    HR_WB_DS15_1(BirdzFrameFamily.HR_WB, 1),
    HR_WB_DS15_2(BirdzFrameFamily.HR_WB, 2),
    HR_WB_DS15_3(BirdzFrameFamily.HR_WB, 3),
    HR_WB_DS15_4(BirdzFrameFamily.HR_WB, 4),
    HR_WB_DS15_5(BirdzFrameFamily.HR_WB, 5),
    HR_WB_DS15_6(BirdzFrameFamily.HR_WB, 6),
    HR_WB_DS15_7(BirdzFrameFamily.HR_WB, 7),
    HR_WB_DS15_8(BirdzFrameFamily.HR_WB, 8),
    HR_WB_DS15_9(BirdzFrameFamily.HR_WB, 9),
    HR_WB_DS15_10(BirdzFrameFamily.HR_WB, 10),
    HR_WB_DS15_11(BirdzFrameFamily.HR_WB, 11),
    HR_WB_DS15_12(BirdzFrameFamily.HR_WB, 12),
    HR_WB_DS15_13(BirdzFrameFamily.HR_WB, 13),
    HR_WB_DS15_14(BirdzFrameFamily.HR_WB, 14),
    HR_WB_DS15_15(BirdzFrameFamily.HR_WB, 15),
    /**
     * INFOSIT holds -1 in wbFrameNo, a value outside the 1 to 15 range used by the HR_WB entries.
     */
    INFOSIT(BirdzFrameFamily.INFOSIT, -1)
    ;
}
