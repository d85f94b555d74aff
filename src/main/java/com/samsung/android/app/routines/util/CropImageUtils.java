/*
 * Picks a drawable, a color resource and a vertical offset for a routine's flow tile from its id
 * and tag. getId first maps routines into one index space: recommended tags take their list
 * positions 0 to n-1, other routines with id >= 0 follow at id + n, and negative ids fall to 0.
 * Image and color come from parallel 12-entry arrays at that index mod 12, so one id picks the
 * same position in both.
 */
package com.samsung.android.app.routines.util;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.recommend.RecommendConstant;

public class CropImageUtils {

    public static int getFlowImage(int id, String routineTag){

        id = getId(id, routineTag);

        return ROUTINES_FLOW_IMAGE_LIST[id%ROUTINES_FLOW_IMAGE_LIST.length];
    }

    public static int getFlowBackgroundColor(int id, String routineTag){

        id = getId(id, routineTag);

        return ROUTINES_FLOW_COLOR_LIST[id%ROUTINES_FLOW_COLOR_LIST.length];
    }

    public static int getFlowTranslationY(int totalWidth, float tabletFlowTilesDecreaseRatio
            , int id, String routineTag){

        int imageYOffset;

        if(RecommendConstant.RECOMMENDED_TAG_LIST.contains(routineTag)){
            // Recommended tags skip the width math: 60 is split by integer division into equal
            // steps starting at -30; with 4 tags the step is 15, giving -30, -15, 0 and 15.
            imageYOffset = (60 / RecommendConstant.RECOMMENDED_TAG_LIST.size());
            return  (imageYOffset * RecommendConstant.RECOMMENDED_TAG_LIST.indexOf(routineTag)) - 30;
        }

        id = getId(id, routineTag);

        // kept as float: the final subtraction uses the unrounded offset
        float flowOffset = ((totalWidth * tabletFlowTilesDecreaseRatio) - totalWidth) / 2;

        int idOffset = 50 + RecommendConstant.RECOMMENDED_TAG_LIST.size();

        // The step is the offset divided by a whole-number stride (50 + n) / 12, times a slot that
        // advances one extra place every 12 ids. Example: width 1000, ratio 0.8 and n 4 give
        // offset -100, stride 4 and step -25; id 13 yields slot 2, diff -50 and result 50.
        int imageYDiff = ((int) flowOffset /
                (idOffset / ROUTINES_FLOW_IMAGE_LIST.length)) *
                ((id + (id/ROUTINES_FLOW_IMAGE_LIST.length))
                        %ROUTINES_FLOW_IMAGE_LIST.length);

        return (int) (imageYDiff - flowOffset);
    }

    private static int getId(int id, String routineTag){

        if(RecommendConstant.RECOMMENDED_TAG_LIST.contains(routineTag)){
            id = RecommendConstant.RECOMMENDED_TAG_LIST.indexOf(routineTag);
        } else if (id >= 0 ){
            id += RecommendConstant.RECOMMENDED_TAG_LIST.size();
        } else{
            id = 0;
        }

        return id;
    }

    public static int[] ROUTINES_FLOW_IMAGE_LIST = {
            R.drawable.welnetix_routines_ic_flow_001,
            R.drawable.welnetix_routines_ic_flow_004,
            R.drawable.welnetix_routines_ic_flow_005,
            R.drawable.welnetix_routines_ic_flow_002,
            R.drawable.welnetix_routines_ic_flow_007,
            R.drawable.welnetix_routines_ic_flow_004,
            R.drawable.welnetix_routines_ic_flow_005,
            R.drawable.welnetix_routines_ic_flow_003,
            R.drawable.welnetix_routines_ic_flow_001,
            R.drawable.welnetix_routines_ic_flow_007,
            R.drawable.welnetix_routines_ic_flow_004,
            R.drawable.welnetix_routines_ic_flow_006};

    public static int[] ROUTINES_FLOW_COLOR_LIST = {
            R.color.routine_flow_color_1,
            R.color.routine_flow_color_4,
            R.color.routine_flow_color_5,
            R.color.routine_flow_color_2,
            R.color.routine_flow_color_7,
            R.color.routine_flow_color_4,
            R.color.routine_flow_color_5,
            R.color.routine_flow_color_3,
            R.color.routine_flow_color_1,
            R.color.routine_flow_color_7,
            R.color.routine_flow_color_4,
            R.color.routine_flow_color_6};
}
