/*
 * Applies the step-six argue-solution choice to the insurance record and the agent inputs. Value 1
 * hides both agent widgets and clears the agent name. Value 2 sets solution 2 and then acts by
 * area code. Any other value changes nothing.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class InsureStep6SelectionListener implements
		com.sylarix.mobile.widget.OnOptionSelectedListener {

	final InsureStep6 step;

	InsureStep6SelectionListener(InsureStep6 step) {
		super();
		this.step = step;
	}

	@Override
	public void onOptionSelected(String inputType, String typeId,
			String value, String valueText) {

		if ("1".equals(value)) {
			step.agentNameInput.setVisibility(View.GONE);
			step.agentSelect.setVisibility(View.GONE);
			step.insurance.setArgueSolution("1");
			step.insurance.setAgentName("");
		} else if("2".equals(value)){
			step.insurance.setArgueSolution("2");
			// Areas 3370100 and 3230100 look up the agent name by company code in their own map,
			// show it locked and copy it into the insurance. Area 3360100 rebuilds the views
			// through initViews, and other areas leave the agent widgets as they are.
			if (step.insurance.getAreaCode().equals("3370100")) {
				step.agentNameInput.setVisibility(View.VISIBLE);
				step.agentNameInput.setEditAble(false);
				step.agentSelect.setVisibility(View.GONE);
				
				step.agentNameInput.setText(step.shandongNameMap.get(step.insurance.getComCode()));
				step.insurance.setAgentName(step.agentNameInput.getText());
					
			} else if (step.insurance.getAreaCode().equals("3360100")) {
				step.initViews();
			} else if (step.insurance.getAreaCode().equals("3230100")) {
				step.agentNameInput.setVisibility(View.VISIBLE);
				step.agentNameInput.setEditAble(false);
				step.agentSelect.setVisibility(View.GONE);
				
				step.agentNameInput.setText(step.heilongjiangNameMap.get(step.insurance.getComCode()));
				step.insurance.setAgentName(step.agentNameInput.getText());
			}
		}
		
	}

	@Override
	public boolean interceptClick() {
		return true;
	}

}
