/*
 * Pairs each party position with a display title and the numeric code the server uses, and turns a
 * server code back into a title.
 */
package com.pelvivex.zigongapp.util;

public enum Position {
    SECRETARY("书记", 1),
    SECOND_SECRETARY("副书记", 2),
    COMMISSARY("组织委员", 3),
    DISCIPLINARY("纪检委员", 4),
    ADVERTISE("宣传委员", 5),
    ORDINARY("普通党员", 7),
    NONE("普通党员", 0);

    private String name;
    private int position;

    private Position(String name, int position) {
        this.name = name;
        this.position = position;
    }

    /**
     * Returns the title of the first constant in declaration order whose code matches, so codes 7
     * and 0 give the same title and an unmatched code such as 6 gives an empty string.
     */
    public static String getName(int position)
    {
        for (Position p : Position.values())
        {
            if (p.getPosition() == position)
            {
                return p.getName();
            }
        }
        return "";
    }

    /**
     * 获取显示官衔
     */
    public String getName() {
        return name;
    }

    /**
     * 设置显示官衔
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取官衔在服务器的数值
     */
    public int getPosition() {
        return position;
    }

    /**
     * 设置官衔在服务器的数值
     */
    public void setPosition(int position) {
        this.position = position;
    }

}
