package hy;

public class Menu implements IConst{
	CatDisp disp;
	Games game;
	
	/**
	 * Adds (isset true) or removes (isset false) the strengthen bonus of backpack slot value. The
	 * same amount is used both ways, so a set followed by an unset restores the field. Fields are
	 * stored encoded, so each is decoded, changed, then encoded again.
	 */
	public void strengthen(int value,boolean isset) {
		//物品编号不为0时才处理
		if(disp.getEncryption(game.player.backpack[value][0])!=0) {
			game.getGosutype(disp.getEncryption(game.player.backpack[value][0]));
			game.getBaoshilevel(disp.getEncryption(game.player.backpack[value][0]));
			// The item id picks both the field and the strengVector row: ids 1 and 2 use row 0
			// into field 9, 4 uses row 1 into 9, 5 and 6 use rows 2 and 3 into 10, 7 and 8 use
			// rows 4 and 5 into 6. Any other id changes nothing.
			switch(disp.getEncryption(game.player.backpack[value][0])) {
			case 1:
			case 2:
				if(isset) {
					// The sum is narrowed to short, so a result outside -32768..32767 wraps
					// around.
					game.player.backpack[value][9]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][9])+game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 0, 0, null, false)));
				}
				else {
					game.player.backpack[value][9]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][9])-game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 0, 0, null, false)));
				}
				break;
			case 4:
				if(isset) {
					game.player.backpack[value][9]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][9])+game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 1, 0, null, false)));
				}
				else {
					game.player.backpack[value][9]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][9])-game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 1, 0, null, false)));
				}
				break;
			case 5:
				if(isset) {
					game.player.backpack[value][10]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][10])+game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 2, 0, null, false)));
				}
				else {
					game.player.backpack[value][10]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][10])-game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 2, 0, null, false)));
				}
				break;
			case 6:
				if(isset) {
					game.player.backpack[value][10]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][10])+game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 3, 0, null, false)));
				}
				else {
					game.player.backpack[value][10]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][10])-game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 3, 0, null, false)));
				}
				break;
			case 7:
				if(isset) {
					game.player.backpack[value][6]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][6])+game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 4, 0, null, false)));
				}
				else {
					game.player.backpack[value][6]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][6])-game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 4, 0, null, false)));
				}
				break;
			case 8:
				if(isset) {
					game.player.backpack[value][6]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][6])+game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 5, 0, null, false)));
				}
				else {
					game.player.backpack[value][6]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][6])-game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 5, 0, null, false)));
				}
				break;
			}
		}
	}
}
