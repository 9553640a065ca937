/*
 * Holds the three shared pools; initPools creates each only while it is null, so repeat calls keep
 * existing pools, and it must run before GameWorld obtains sections.
 */
package com.quaviNor.game;

import com.badlogic.gdx.utils.Pool;
import com.quaviNor.entity.Block;
import com.quaviNor.entity.Chicken;
import com.quaviNor.c.obstacle.Section;

public final class Pools {

    public static Pool<Block> cellPool;
    public static Pool<Chicken> itemPool;
    public static Pool<Section> sectionPool;

    public static void initPools() {
        if (cellPool == null)
        	cellPool = new CellPool();
        if (sectionPool == null)
        	sectionPool = new SectionPool();
        if(itemPool == null)
        	itemPool = new ItemPool();
    }

}
