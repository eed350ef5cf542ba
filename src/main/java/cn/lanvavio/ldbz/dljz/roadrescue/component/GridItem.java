/*
 * Holds an immutable pair of resource ids, a string for the title and an image for the icon, which
 * GridAdapter reads for each cell.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.component;

/**
 * 宫格菜单项：标题（字符串资源）和图标（mipmap 资源）
 */
public class GridItem {

    private final int title;
    private final int image;

    public GridItem(int title, int image) {
        this.title = title;
        this.image = image;
    }

    public int getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
