package com.quaviNor.game;

import com.badlogic.gdx.utils.Pool;
import com.quaviNor.entity.Block;
import com.quaviNor.entity.Chicken;

public final class Pools {

    public static Pool<Block> cellPool;
    public static Pool<Chicken> itemPool;
    public static Pool blockPool;

    /**
     * Each pool is created once; later calls keep the existing pools and their freed objects.
     */
    public static void initPools() {
        if (cellPool == null)
        	cellPool = new CellPool();
        if (blockPool == null)
        	blockPool = new BlockPool();
        if(itemPool == null)
        	itemPool = new ItemPool();
    }

}
