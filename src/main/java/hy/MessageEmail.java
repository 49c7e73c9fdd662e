/*
 * Holds one mailbox message: the sender's id and name, the text, the time, the game, a read flag
 * and a type byte. It writes itself to and reads itself from data streams in a fixed field order.
 */
package hy;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 留言的选项
 */
public class MessageEmail

{

    /**
     * Value used for leaveType; setType and getType read and write that field.
     */
    public static final byte MESSAGE_JINGJI = 0x02;

    public String leaveUserId = "";

    /** 留言玩家的名 */
    public String leaveUserName = "";

    /** 给玩家的留言 */
    public String message = "";

    /** 给玩家留言的时间 */
    public String leaveTime = "";

    /** 给玩家留言的游戏名 */
    public String leaveGame = "";

    /** 用于判断是否已经读过邮件 */
    public boolean Is_read = false;

    public byte leaveType = 0x00;

    public MessageEmail()
    {
    }
    
    public MessageEmail(String userid, String username, String message,
            String liuyan_time, String its_game)
    {
        this.leaveUserId = userid;
        this.leaveUserName = username;
        this.message = message;
        this.leaveTime = liuyan_time;
        this.leaveGame = its_game;
    }

    public void setType(byte type)
    {
        this.leaveType = type;
    }
    
    public byte getType()
    {
        return leaveType;
    }
    

    /**
     * Writes five UTF strings, then the read flag, then the type byte. loadMessage must read them
     * in exactly this order, or every field after a mismatch is misread. writeUTF throws if a
     * string encodes to more than 65535 bytes.
     */
    public void saveMessage(DataOutputStream bf) throws Exception
    {
        bf.writeUTF(this.leaveUserId);
        bf.writeUTF(this.leaveUserName);
        bf.writeUTF(this.message);
        bf.writeUTF(this.leaveTime);
        bf.writeUTF(this.leaveGame);
        bf.writeBoolean(this.Is_read);
        bf.writeByte(this.leaveType);
    }

    /**
     * Reads back what saveMessage wrote, field by field in the same order. A truncated stream
     * throws, leaving the fields read so far already overwritten.
     */
    public void loadMessage(DataInputStream bf) throws Exception
    {
        this.leaveUserId = bf.readUTF();
        this.leaveUserName = bf.readUTF();
        this.message = bf.readUTF();
        this.leaveTime = bf.readUTF();
        this.leaveGame = bf.readUTF();
        this.Is_read = bf.readBoolean();
        this.leaveType = bf.readByte();
    }

}
