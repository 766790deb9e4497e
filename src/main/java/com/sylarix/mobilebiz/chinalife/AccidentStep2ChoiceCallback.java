/*
 * Each callback drives one level of a three-level area picker. A choice whose third column is "Y"
 * opens the next level. Any other choice fills in the city code and the city text.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.AmountInputListener;

class AccidentStep2ChoiceCallback implements AmountInputListener {

    final AccidentStep2New activity;
    private final String[][] choices;
    private final int mode;
    /**
     * Static so the level-two callback, which is a separate instance, can find the level-one
     * choice recorded earlier. For example, picking level-one 4 and then level-two 1 shows
     * areaList[4].children[1].children.
     */
    private static int levelOnePosition;

    AccidentStep2ChoiceCallback(AccidentStep2New activity, String[][] choices, int mode) {
        this.activity = activity;
        this.choices = choices;
        this.mode = mode;
    }

    @Override
    public void onSelected(int position, String key, String value) {
        if("Y".equals(choices[position][2])) {
            if(mode == 1) {
                levelOnePosition = position;
                activity.showAreaList(2, activity.areaList.get(position).getChildren());
            } else if(mode == 2) {
                activity.showAreaList(3, activity.areaList.get(levelOnePosition).getChildren().get(position).getChildren());
            }
        } else {
            activity.cityCode = key;
            activity.cityInput.setText(value);
        }
    }
}
