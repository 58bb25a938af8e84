package org.evralor.terraria.init.blocks;

import com.zeitheron.hammercore.annotations.SimplyRegister;

/**
 * Banner blocks are made per hostile as their kill counts are reached; no banner is declared up
 * front, so this registry holds no constants yet.
 */
@SimplyRegister(prefix = "banners/")
public interface BannersTC
{
}
