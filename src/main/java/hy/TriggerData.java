/*
 * Holds the state of one map trigger: its id, its code, its status and the object it belongs to.
 * It also has buffers for codes, text, parameters and temporary values. changeRun marks the
 * trigger as running. When changeTriggerStatus was requested, it first reloads the status from the
 * owner NPC's stored status.
 */
package hy;

import java.util.Vector;

public class TriggerData
{

    public int triggerId = 0;

    public int triggerCode = 0;
    
    public int triggerStatus = 0;

    public boolean isInfo = false;
    

    public XObj obj = null;
    
    
    public int runTriggerStatus = 0;

    public boolean changeTriggerStatus = false;
    
    public int[] codes;

    public String[] strInfo;
    
    public    int startTriggerId =0;
    
    public boolean isRun = false;
    
    public boolean returnFlag = false;
    
    /**
     * Six int slots, created with each trigger and all starting at 0.
     */
    public int[] parameter = new int[6];
    
    public Vector tempVector = new Vector();
	
	public TriggerData() {
		codes = null;
		strInfo = null;
	}
	
	public TriggerData(int triggerId, int triggerCode,
			int triggerStatus, XObj obj) {
		this(triggerId, triggerCode, triggerStatus, obj, false);
	}
	
	public TriggerData(int triggerId, int triggerCode,
			 int triggerStatus, XObj obj,
			boolean changeTriggerStatus) {
		this();
		this.obj = obj;
		
		this.triggerId = triggerId;
		this.triggerCode = triggerCode;
		this.triggerStatus = triggerStatus;
		this.changeTriggerStatus = changeTriggerStatus;

	}
	/**
	 * The status refresh runs before isRun is set, because the refresh only happens while isRun is
	 * still false. Once a trigger has run, later calls leave triggerStatus alone.
	 */
	public void changeRun() {

		changeTriggerStatus();
		isRun = true;
	}
	
	private void changeTriggerStatus() {

		if (changeTriggerStatus && !isRun && obj != null) {
			
			// The NPC is identified by obj.nByteData[7], and the call passes -1 with false,
			// matching the getter form used elsewhere.
			triggerStatus = Main.disp.game.getSetNPCStatus(-1, obj.nByteData[7], 0, false);

		}
	}
	
	
}
