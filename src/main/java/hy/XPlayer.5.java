package hy;

import java.io.DataOutputStream;
import java.lang.reflect.Array;

public class XPlayer extends XObj {
    static int currentMainId = -1;
    protected static int[] nAdditionalSkillData = new int[6];
    public int[] enemy;
    public boolean Bleitaiyin;
    public boolean Bleitaiyuan;
    public int Ileitaiyin;
    public int Ileitaiyuan;
    public int Ileitaistate;
    public int Ileitaishangjin;
    public String Sleitaitzname;
    public int IleitaiYinlevel;
    public int IleitaiYuanlevel;
    public short[][] backpack;
    public short[][] backbaoshi;
    public short[][] backjineng;
    public short[][] backqita;
    public short[][] backshouhu;
    public int[] nSavePointnumber;
    public int shortcutslenght;
    public int tongtianceng;
    private CatDisp disp;

    @Override
    void saveGame(DataOutputStream out) throws Exception {
        super.saveGame(out);
        out.writeInt(currentMainId);

        //保存任务数据
        if(game.mainTask.taskId==1){
            // Task 1 is never saved in state TASK_未接: it is moved to TASK_未完成 first, so the saved
            // state is at least TASK_未完成.
            if(game.mainTask.taskstate==Task.TASK_未接){
                game.mainTask.changeState(Task.TASK_未完成);
            }
        }
        // From here on the fields are written in a fixed order, which is the file layout. Any
        // reader has to consume them in exactly this order, so a field can only be added or moved
        // in step with the reader.
        out.writeInt(game.mainTask.taskstate);
        out.writeInt(game.mainTask.taskId);
        out.writeInt(game.mainTask.tasktype);
        out.writeInt(game.menpaiTask.taskstate);
        out.writeInt(game.menpaiTask.taskId);
        out.writeInt(game.menpaiTask.tasktype);
        out.writeInt(game.menpaiTask.taskhuan);
        out.writeInt(game.sideTask.taskId);
        out.writeInt(game.sideTask.taskstate);
        out.writeInt(game.sideTask.tasktype);
        out.writeBoolean(game.Is_TeshuComp);

        game.disp.writeData(out,enemy,1);
        // The return value is discarded. The call is made only so that each plain entry of
        // nNPCIntData is resynced from its decoded nNPCIntDataChange counterpart before saving.
        for (int i=0;i<nNPCIntData.length;i++){
            getShortDataValue(i);
        }
        int[] tmepdata=new int[nNPCIntDataChange.length];
        for (int i=0;i<nNPCIntDataChange.length;i++){
            // The file gets the decoded values, not the stored encoded form.
            tmepdata[i]=disp.getEncryption(nNPCIntDataChange[i]);
        }
        game.disp.writeData(out,tmepdata,1);

        //背包
        out.writeInt(backpack.length);
        // Every row is sized from row 0, so this assumes a rectangular table with at least one
        // row; an empty backpack throws here. The same holds for each table below.
        short[][] tempback = (short[][]) Array.newInstance(short.class, new int[]{backpack.length, backpack[0].length});
        for (int i=0;i<tempback.length;i++){
            for(int j=0;j<tempback[0].length;j++){
                // The decoded value is cast to short, so anything outside the 16-bit range wraps.
                tempback[i][j]= (short) disp.getEncryption(backpack[i][j]);
            }
        }
        for (int i=0;i<tempback.length;i++){
            game.disp.writeData(out,tempback[i],2);
        }

        tempback = (short[][]) Array.newInstance(short.class, new int[]{backbaoshi.length, backbaoshi[0].length});
        for (int i=0;i<tempback.length;i++){
            for(int j=0;j<tempback[0].length;j++){
                tempback[i][j]= (short) disp.getEncryption(backbaoshi[i][j]);
            }
        }
        for (int i=0;i<tempback.length;i++){
            game.disp.writeData(out,tempback[i],2);
        }

        tempback = (short[][]) Array.newInstance(short.class, new int[]{backqita.length, backqita[0].length});
        for (int i=0;i<tempback.length;i++){
            for(int j=0;j<tempback[0].length;j++){
                tempback[i][j]= (short) disp.getEncryption(backqita[i][j]);
            }
        }
        for (int i=0;i<tempback.length;i++){
            game.disp.writeData(out,tempback[i],2);
        }

        tempback = (short[][]) Array.newInstance(short.class, new int[]{backjineng.length, backjineng[0].length});
        for (int i=0;i<tempback.length;i++){
            for(int j=0;j<tempback[0].length;j++){
                tempback[i][j]= (short) disp.getEncryption(backjineng[i][j]);
            }
        }
        for (int i=0;i<backjineng.length;i++){
            game.disp.writeData(out,tempback[i],2);
        }

        tempback = (short[][]) Array.newInstance(short.class, new int[]{backshouhu.length, backshouhu[0].length});
        for (int i=0;i<tempback.length;i++){
            for(int j=0;j<tempback[0].length;j++){
                tempback[i][j]= (short) disp.getEncryption(backshouhu[i][j]);
            }
        }
        for (int i=0;i<tempback.length;i++){
            game.disp.writeData(out,tempback[i],2);
        }

        //装备
        tempback = (short[][]) Array.newInstance(short.class, new int[]{arm.length, arm[0].length});
        for (int i=0;i<tempback.length;i++){
            for(int j=0;j<tempback[0].length;j++){
                tempback[i][j]= (short) disp.getEncryption(arm[i][j]);
            }
        }
        for (int i=0;i<tempback.length;i++){
            game.disp.writeData(out,tempback[i] ,2);
        }
        int[][] inttempback= (int[][])Array.newInstance(int.class, new int[]{skill.length,skill[0].length});
        for(int i=0;i<inttempback.length;i++){
            for(int j=0;j<inttempback[0].length;j++){
                inttempback[i][j]=disp.getEncryption(skill[i][j]);
            }
        }
        for(int i=0;i<inttempback.length;i++){
            game.disp.writeData(out,inttempback[i],1);
        }

        // The last argument of writeData is 1 for int arrays and 2 for short arrays throughout
        // this method.
        game.disp.writeData(out,nAdditionalSkillData,1);
        game.disp.writeData(out,shortcutsKeySet,1);
        for(int i=0;i<game.menu.ChengjiuCurrent.length;i++){
            game.disp.writeData(out,game.menu.ChengjiuCurrent[i],1);
        }

        out.writeInt(shortcutslenght);
        out.writeInt(tongtianceng);
        out.writeInt(menpai);
        out.writeBoolean(game.isOneGame);
        out.writeBoolean(Bleitaiyin);
        out.writeBoolean(Bleitaiyuan);
        out.writeInt(Ileitaiyin);
        out.writeInt(Ileitaishangjin);
        out.writeInt(Ileitaistate);
        // The name is stored as a length followed by that many 16-bit chars, so a null name throws
        // here.
        out.writeInt(Sleitaitzname.length());
        for(int i=0;i<Sleitaitzname.length();i++){
            out.writeChar(Sleitaitzname.charAt(i));
        }
        out.writeInt(Ileitaiyuan);
        out.writeInt(IleitaiYinlevel);
        out.writeInt(IleitaiYuanlevel);
        out.writeInt(game.jiaochengCrrId);
        out.writeInt(chenghao_data[0]);
        out.writeInt(chenghao_data[1]);
        for (int i=0;i<nSavePointnumber.length;i++){
            out.writeInt(nSavePointnumber[i]);
        }
        out.writeInt(disp.oldMaxTast);
        out.writeBoolean(disp.isgameActivation);
        // Each block is written only when disp.nVersion reaches its threshold. The blocks appear
        // in this order (2, 3, 5, 4, 6, 7, 8, 9), not in numeric order, and a reader must follow
        // the same sequence.
        if(disp.nVersion>1){
            for (int i=0;i<game.menu.ChengjiuNumber.length;i++){
                game.disp.writeData(out,game.menu.ChengjiuNumber[i],1);
            }
        }
        if(disp.nVersion>2){
            tempback = (short[][]) Array.newInstance(short.class, new int[]{game.menu.backtjzhuangbei.length, game.menu.backtjzhuangbei[0].length});
            for (int i=0;i<tempback.length;i++){
                for(int j=0;j<tempback[0].length;j++){
                    tempback[i][j]= (short) disp.getEncryption(game.menu.backtjzhuangbei[i][j]);
                }
            }
            for (int i=0;i<tempback.length;i++){
                game.disp.writeData(out,tempback[i],2);
            }

            tempback = (short[][]) Array.newInstance(short.class, new int[]{game.menu.backqianghuaarm.length, game.menu.backqianghuaarm[0].length});
            for (int i=0;i<tempback.length;i++){
                for(int j=0;j<tempback[0].length;j++){
                    tempback[i][j]= (short) disp.getEncryption(game.menu.backqianghuaarm[i][j]);
                }
            }
            for (int i=0;i<tempback.length;i++){
                game.disp.writeData(out,tempback[i],2);
            }

            tempback = (short[][]) Array.newInstance(short.class, new int[]{game.menu.backzhaixingarm.length, game.menu.backzhaixingarm[0].length});
            for (int i=0;i<tempback.length;i++){
                for(int j=0;j<tempback[0].length;j++){
                    tempback[i][j]= (short) disp.getEncryption(game.menu.backzhaixingarm[i][j]);
                }
            }
            for (int i=0;i<tempback.length;i++){
                game.disp.writeData(out,tempback[i],2);
            }

            tempback = (short[][]) Array.newInstance(short.class, new int[]{game.menu.backqianhuabaoshi.length, game.menu.backqianhuabaoshi[0].length});
            for (int i=0;i<tempback.length;i++){
                for(int j=0;j<tempback[0].length;j++){
                    tempback[i][j]= (short) disp.getEncryption(game.menu.backqianhuabaoshi[i][j]);
                }
            }
            for (int i=0;i<tempback.length;i++){
                game.disp.writeData(out,tempback[i],2);
            }

        }
        if(disp.nVersion>=5){
            out.writeUTF(CatDisp.loadGameTime);
        }
        if(disp.nVersion>=4){
            disp.gamepresent.saveGame(out);
        }
        if(disp.nVersion>=6){
            disp.gamecheats.saveGameCheats(out);
        }
        if(disp.nVersion>=7){
            OnlineBoss.saveChallenge(out);
        }
        if(disp.nVersion>=8){
            disp.gametreasure.saveGameTreasure(out);
        }
        if(disp.nVersion>=9){
            disp.gameqiyu.saveGameTreasure(out);
        }
    }

    @Override
    void setLevel(int nv) {
        // Stored as a byte, so levels above 127 wrap to negative values.
        nByteData[5] = (byte)nv;
    }
    /**
     * Returns the bare decoded value, without the skill and cheat bonuses that getShortDataValue
     * adds.
     */
    public int getShortDataValueSkill(int number) {
        if (nNPCIntData[number] != disp.getEncryption(nNPCIntDataChange[number])) {
            nNPCIntData[number] = disp.getEncryption(nNPCIntDataChange[number]);
        }
        return disp.getEncryption(nNPCIntDataChange[number]);
    }
    @Override
    public int getShortDataValue(int number) {
        // The decoded nNPCIntDataChange entry is authoritative; the plain copy is overwritten
        // whenever the two disagree.
        if (nNPCIntData[number] != disp.getEncryption(nNPCIntDataChange[number])) {
            nNPCIntData[number] = disp.getEncryption(nNPCIntDataChange[number]);
        }
        switch(number) {
            case 0:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                int value;
                value=disp.getEncryption(nNPCIntDataChange[number]);
                if (game != null && game.player != null) {
                    // Only indices 0 and 3 to 13 get skill and cheat bonuses, and only once game
                    // and game.player exist.
                    value=value+getSkillDataAttribute(number)+ disp.gamecheats.getCheatsNumber(number);
                }
                return value;

            default:
                return disp.getEncryption(nNPCIntDataChange[number]);
        }
    }
    public int getShortDataValue(int number, boolean Iset) {
        // The plain copy is resynced only when Iset is true; the decoded value is returned either
        // way.
        if (Iset&&nNPCIntData[number] != disp.getEncryption(nNPCIntDataChange[number])) {
            nNPCIntData[number] = disp.getEncryption(nNPCIntDataChange[number]);
        }
        return disp.getEncryption(nNPCIntDataChange[number]);
    }
    public void setShortDataValue(int nv, int number) {
        setShortDataValue(nv, number, false, false);
    }
    /**
     * With isChange, nv becomes the new value; otherwise it is added as a delta. iSet writes both
     * copies and returns at once, skipping the follow-up rules in the switch.
     */
    void setShortDataValue(int nv, int number, boolean isChange, boolean iSet) {
        int oldleve = 0;
        if (number == 1)
            oldleve = getShortDataValue(1, false);
        if (isChange)
            if (iSet) {
                this.nNPCIntData[number] = nv;
                this.nNPCIntDataChange[number] = disp.setEncryption(nv);
                return;
            } else if (this.nNPCIntData[number] == disp.getEncryption(this.nNPCIntDataChange[number])) {
                this.nNPCIntData[number] = nv;
                this.nNPCIntDataChange[number] = disp.setEncryption(nv);
            } else {
                this.nNPCIntDataChange[number] = disp.setEncryption(nv);
                this.nNPCIntData[number] = disp.getEncryption(this.nNPCIntDataChange[number]);
            }
        else if (this.nNPCIntData[number] == disp.getEncryption(this.nNPCIntDataChange[number])) {
            // Once index 1 is at MAXLEVEL, added index-16 amounts are dropped and none of the
            // follow-up rules run.
            if (number == 16 && disp.getEncryption(this.nNPCIntDataChange[1]) >= CatDisp.MAXLEVEL)
                return;
            this.nNPCIntData[number] += nv;
            int temp = disp.getEncryption(this.nNPCIntDataChange[number]);
            temp += nv;
            this.nNPCIntDataChange[number] = disp.setEncryption(temp);
        } else {
            int temp = disp.getEncryption(this.nNPCIntDataChange[number]);
            temp += nv;
            this.nNPCIntDataChange[number] = disp.setEncryption(temp);
            this.nNPCIntData[number] = disp.getEncryption(this.nNPCIntDataChange[number]);
        }
        switch (number) {
            case 16:
                // Each pass spends one threshold and adds one level. For example, with a threshold
                // of 100 and 250 in index 16, one pass leaves 150, which is then tested against
                // the next level's threshold. The loop stops as soon as MAXLEVEL is reached.
                while (this.nNPCIntData[16] > 0 && this.nNPCIntData[16] >= xpForLevel(this.nNPCIntData[1])) {
                    if (this.nNPCIntData[1] >= CatDisp.MAXLEVEL)
                        return;
                    if (this.nNPCIntData[16] > xpForLevel(this.nNPCIntData[1])) {
                        this.nNPCIntData[16] = this.nNPCIntData[16] - xpForLevel(this.nNPCIntData[1]);
                        this.nNPCIntDataChange[16] = disp.setEncryption(this.nNPCIntData[16]);
                    } else {
                        this.nNPCIntData[16] = 0;
                        this.nNPCIntDataChange[16] = disp.setEncryption((short)0);
                    }
                    // The recursive call enters case 1. For a one-level step, that case adds (1 -
                    // 1) * 2 = 0 to index 19, so the 2 added on the next line is the only gain per
                    // level.
                    setShortDataValue(1, 1);
                    setShortDataValue(2, 19);
                }
                break;
            case 0:
            case 17:
                // Index 17 is capped by index 0 including its bonuses. Case 5 raises index 0
                // before index 17, so the cap already sees the new limit.
                if (this.nNPCIntData[17] > getShortDataValue(0)) {
                    this.nNPCIntData[17] = getShortDataValue(0);
                    this.nNPCIntDataChange[17] = disp.setEncryption(getShortDataValue(0));
                }
                break;
            case 1:
                this.nNPCIntData[24] = xpForLevel(this.nNPCIntData[1]);
                this.nNPCIntDataChange[24] = disp.setEncryption(xpForLevel(this.nNPCIntData[1]));
                // For a jump of several levels at once this adds 2 per extra level. For example,
                // +3 levels adds (3 - 1) * 2 = 4 to index 19.
                setShortDataValue((this.nNPCIntData[number] - oldleve - 1) * 2, 19);
                if (disp.getEncryption(this.nNPCIntDataChange[1]) >= CatDisp.MAXLEVEL) {
                    this.nNPCIntData[16] = 0;
                    this.nNPCIntDataChange[16] = disp.setEncryption((short)0);
                }
                break;
            case 23:
                // Index 18 never stays above index 23.
                if (this.nNPCIntData[18] > this.nNPCIntData[23]) {
                    this.nNPCIntData[18] = this.nNPCIntData[23];
                    this.nNPCIntDataChange[18] = disp.setEncryption(this.nNPCIntData[23]);
                }
                break;
            case 5:
                // Each unit of nv adds 10 to both index 0 and index 17. For example, nv = 3 adds
                // 30 to each.
                setShortDataValue(nv * 10, 0);
                setShortDataValue(nv * 10, 17);
                break;
            case 6:
                setShortDataValue(nv * 5, 4);
                break;
            case 7:
                setShortDataValue(nv * 5, 3);
                break;
            case 8:

                setShortDataValue(nv * 1, 11);
                break;

        }
        if (number == 22)
            setAction(this.nByteData[8],this.nByteData[9]);
    }
    public int getSKMony(int level){
        // Level 4 gives 4 * 4 * 50 = 800. Past about level 6553 the int result overflows.
        return level*level*50;
    }
    public int getHechengMony(int color,int level){
        int number = 0;
        // Colors outside 0 to 4 cost 0.
        switch(color){
            case 0:
                number = level*100;
                break;
            case 1:
                number = level*300;
                break;
            case 2:
                number = level*800;
                break;
            case 3:
                number = level*1500;
                break;
            case 4:
                number = level*3000;
                break;
        }
        return number;
    }
    public int getQiangMony(int level){
        return game.disp.vecGetSetData(game.disp.strengVector,level,6,0,null, false);
    }

    public int getQiangnumber(short id,int num,int pinzhi){
        int type = getArmtype(id);
        int number = 0;
        // Quality 0 always yields 0. Any other quality yields at least 1, including for types
        // outside 1 to 8.
        if(pinzhi==0){
            return 0;
        }
    switch (type){
        case 1:
        case 2:
        case 3:
            // Integer percentage of the table value. For example, a table value of 250 with num 30
            // gives 75. Types 1 to 3 share column 0, and types 4 to 8 use columns 1 to 5.
            number = game.disp.vecGetSetData(game.disp.strengVector,pinzhi,0,0,null, false)*num/100;
            if(number<1){
               number = 1;
           }
         break;
        case 4:
            number = game.disp.vecGetSetData(game.disp.strengVector,pinzhi,1,0,null, false)*num/100;
            if(number<1){
                number = 1;
            }
        break;
        case 5:
            number = game.disp.vecGetSetData(game.disp.strengVector,pinzhi,2,0,null, false)*num/100;
            if(number<1){
                number = 1;
             }
        break;
        case 6:
            number = game.disp.vecGetSetData(game.disp.strengVector,pinzhi,3,0,null, false)*num/100;
            if(number<1){
                number = 1;
            }
            break;

        case 7:
            number = game.disp.vecGetSetData(game.disp.strengVector,pinzhi,4,0,null, false)*num/100;
            if(number<1){
                number = 1;
            }
            break;
        case 8:
            number = game.disp.vecGetSetData(game.disp.strengVector,pinzhi,5,0,null, false)*num/100;
            if(number<1){
                number = 1;
            }
        break;

    }
        if(number<1){
            return 1;
        }else{
            return number;
        }
    }
    public int getzifujia(short id,int num,int pinzhi){
        return pinzhi;
    }
    public int gethonghuangfujia(short id,int num,int pinzhi){
        return pinzhi/3;
    }
    public int getjinhuangfujia(short id,int num,int pinzhi){
        return (pinzhi/3)*10;
    }
    public void updateQiang(short[][] back, int id, int pinzhi) {
        getArmtype(disp.getEncryption(back[id][0]));
        back[id][3]=disp.setEncryption((short)pinzhi);
    }
    public int strPro(int level,int rand){
        int m = 0;
       int randend = getqiangailv(level);
       // Returns 0 when rand does not exceed the base threshold, or when rand1 falls past every
       // cumulative band. Otherwise it returns the band number. For example, bands of 100, 200 and
       // 300 sum to 100, 300 and 600, so rand1 = 250 gives 2.
       if(rand>randend){
           randend= game.disp.vecGetSetData(game.disp.Qianghualevel, level,0,1,null, false);
           int rands = randend;
           int rand1 = game.getRand(1000);
           for(int i=1;i<4;i++){//保底概率1到3
               if(rand1<rands){
                   m = i;
                break;
               }
               randend = game.disp.vecGetSetData(game.disp.Qianghualevel, level,i,0,null, false);
               rands = rands+randend;
           }
       }
        return m;
    }
    public int getqiangailv(int level){
        int randend= game.disp.vecGetSetData(game.disp.Qianghualevel, level,0,0,null, false);
        // The base threshold is raised only while the first slot of backqianhuabaoshi decodes to
        // 2002.
        if(disp.getEncryption(game.menu.backqianhuabaoshi[0][0])==2002){
            int wupinid = 2;
            randend =randend+ disp.vecGetSetData(game.disp.zaixianVector,wupinid,4,0,null, false);
        }
        return randend;
    }

    public int getFabaoArtt(int pinzhi){
        int a = pinzhi;
        int qi = pinzhi/9;
        // Values up to 9 are returned unchanged. For 20: qi = 2 and jie = 2, so 20 + 2*2 + 1*10 =
        // 34. For 18: jie = 0, so 18 + 0 + 10 = 28.
        if(pinzhi>9){
            int jie = pinzhi%9;
            for(int i =qi;i>0;i--){
                if(i==qi){
                 a = a+(jie*i);
                }else{
                    a = a+(i*10);
                }
            }
            pinzhi = a;
        }
        return pinzhi;

    }
public int resumeHpMony(){
        // The clamp in setShortDataValue keeps index 17 no higher than index 0 as of the last
        // change, so this is normally non-negative.
        return getShortDataValue(0)-getShortDataValue(17);
}
    public void setNaijiu() {
        for(int i=0;i<arm.length;i++){
            // Only slots whose entry 0 decodes above 0 are refilled. Entry 30 is set to the full
            // total for the type looked up from entry 1.
            if(disp.getEncryption(arm[i][0])>0){
                int backpackArmType = game.player.getArmDataValue(disp.getEncryption(arm[i][1]), 1,null);
                arm[i][30]= disp.setEncryption((short)getTotalNaijiu(backpackArmType));
            }

        }
    }
    public void jianNaijiu(){
    }
    public boolean isNaijiuGame(){
        for(int i=0;i<arm.length;i++) {
            if (disp.getEncryption(arm[i][0]) > 0) {
                int backpackArmType = game.player.getArmDataValue(disp.getEncryption(arm[i][1]), 1, null);
                // Fails on the first occupied slot below 20 percent of its total, using integer
                // math. For example, a total of 55 gives a limit of 11.
                if(disp.getEncryption(arm[i][30])<getTotalNaijiu(backpackArmType)*20/100)
                    return false;
            }
        }
        return true;
    }
    public int getNaijiuMony(){
        // Ten per missing point, so 37 missing points cost 370.
        return getFewnaijiu()*10;
    }
    public int getFewnaijiu(){
        int total = 0;
        // Unlike setNaijiu, every row is summed, including rows whose entry 0 is not above 0.
        for(int i=0;i<arm.length;i++){
            int backpackArmType = game.player.getArmDataValue(disp.getEncryption(arm[i][1]), 1,null);
            int ad = getTotalNaijiu(backpackArmType);
            total+=(ad-disp.getEncryption(arm[i][30]));
        }
        return total;
    }

}
