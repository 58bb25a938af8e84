/*
 * Counts ticks from when the screen opens against ClientMoneyDrop's respawn timer. Once the timer
 * runs out, it calls func_71004_bE on the player and closes the screen. The buttons the superclass
 * adds are removed, and the cause shown prefers ClientMoneyDrop's over field_184871_f.
 */
package org.evralor.terraria.client.gui.mc;

import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.ITextComponent;

import org.evralor.terraria.client.ClientMoneyDrop;

/**
 * The death screen: no buttons, the cause of death and a countdown; the player respawns on their
 * own once the respawn time the server sent has passed.
 */
public class GuiTerrariaGameOver
		extends GuiGameOver
{
	protected int ticks;
	protected boolean respawned;
	
	public GuiTerrariaGameOver(ITextComponent causeOfDeath)
	{
		super(causeOfDeath);
	}
	
	protected int getTicksLeft()
	{
		return Math.max(0, ClientMoneyDrop.getRespawnTimer() - ticks);
	}
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		field_146292_n.clear();
	}
	
	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
		++ticks;
		// respawned makes the respawn call and screen close happen only once, even if later ticks
		// still run.
		if(!respawned && getTicksLeft() <= 0 && field_146297_k != null && field_146297_k.field_71439_g != null)
		{
			respawned = true;
			field_146297_k.field_71439_g.func_71004_bE();
			field_146297_k.func_147108_a(null);
		}
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		func_73733_a(0, 0, field_146294_l, field_146295_m, 0x60500000, 0xA0803030);
		ITextComponent cause = ClientMoneyDrop.getDeathCause() != null ? ClientMoneyDrop.getDeathCause() : field_184871_f;
		if(cause != null)
			func_73732_a(field_146289_q, cause.func_150254_d(), field_146294_l / 2, field_146295_m / 2 - 30, 0xFFFFFF);
		// Rounds up to whole seconds: 21 ticks left shows 2, 20 shows 1, 0 shows 0.
		int seconds = (getTicksLeft() + 19) / 20;
		func_73732_a(field_146289_q, I18n.func_135052_a("deathScreen.respawn", seconds), field_146294_l / 2, field_146295_m / 2, 0xFFFFFF);
	}
}
