/*
 * Announces an enemy defeat in the client's chat. The two names travel as serialized text
 * components and the kill count as an int. On receipt both name components are set to yellow. The
 * client then fills a localized line with the names' text and the count and prints it in yellow as
 * a chat message.
 */
package org.evralor.terraria.net.util;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.MainThreaded;
import com.zeitheron.hammercore.net.PacketContext;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@MainThreaded
public class PacketEnemyDefeatMessage
        implements IPacket
{
    public ITextComponent playerName;
    public ITextComponent entityName;
    public int killCount;

    public PacketEnemyDefeatMessage(ITextComponent playerName, ITextComponent entityName, int killCount)
    {
        this.playerName = playerName;
        this.entityName = entityName;
        this.killCount = killCount;
    }

    public PacketEnemyDefeatMessage()
    {
    }

    @Override
    public void write(PacketBuffer buf)
    {
        buf.func_180714_a(ITextComponent.Serializer.func_150696_a(playerName));
        buf.func_180714_a(ITextComponent.Serializer.func_150696_a(entityName));
        buf.writeInt(killCount);
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        // Each string is read with a cap of 8192 and in the order write produced them: player
        // name, entity name, then count.
        playerName = ITextComponent.Serializer.func_150699_a(buf.func_150789_c(8192));
        entityName = ITextComponent.Serializer.func_150699_a(buf.func_150789_c(8192));
        killCount = buf.readInt();
        playerName.func_150256_b().func_150238_a(TextFormatting.YELLOW);
        entityName.func_150256_b().func_150238_a(TextFormatting.YELLOW);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void executeOnClient2(PacketContext context)
    {
        // The translation receives its arguments in the order player name, kill count, entity
        // name, with the names passed as strings from func_150260_c rather than as components.
        TextComponentString str = new TextComponentString(I18n.func_135052_a("chat.terraria:defeatenemy", playerName.func_150260_c(), killCount, entityName.func_150260_c()));
        // The whole line is coloured yellow, since it is a single string component.
        str.func_150256_b().func_150238_a(TextFormatting.YELLOW);
        Minecraft.func_71410_x().field_71456_v.func_191742_a(ChatType.CHAT, str);
    }
}
