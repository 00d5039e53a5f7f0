/*
 * A container screen for RtreMenu: it copies the menu's world, position and player, draws a 177 by
 * 166 background texture and two translated labels, and adds four buttons. Three of the buttons
 * send an RtreButtonMessage with their id and the stored x, y, z to the server and also run
 * RtreButtonMessage.handleButtonAction on the client with the same arguments. All four are
 * published in the static guistate map shared with RtreMenu.
 */
package net.mcreator.butterflyfairy.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.butterflyfairy.ButterflyfairyMod;
import net.mcreator.butterflyfairy.network.RtreButtonMessage;
import net.mcreator.butterflyfairy.world.inventory.RtreMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RtreScreen extends AbstractContainerScreen<RtreMenu> {
	/**
	 * This is the same map object as RtreMenu.guistate, so entries put here can be read by any
	 * code holding that map, and they stay after the screen closes unless something removes them.
	 */
	private final static HashMap<String, Object> guistate = RtreMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_xiaohudie;
	Button button_cnacel;
	Button button_choose_your_character;
	Button button_playsound;

	public RtreScreen(RtreMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes are also passed to the texture draw in m_7286_, so changing them resizes
		// both the screen area and the drawn background.
		this.f_97726_ = 177;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("butterflyfairy:textures/screens/rtre.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader colour to opaque white and turns blending on for the texture draw,
		// then turns it off so later draws are unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here and true is returned, so super.m_7933_ never sees it;
		// every other key goes to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.butterflyfairy.rtre.label_qing_please_press_alty_and_put_xia"), -54, -16, -3407668, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.butterflyfairy.rtre.label_incompatable"), -28, -27, -65536, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Ids 0, 1 and 3 select the action in RtreButtonMessage, and the same id and x, y, z go to
		// both the server and the local call. Positions are offsets from f_97735_ and f_97736_,
		// the origin the background is drawn at, so the buttons stay aligned with it.
		button_xiaohudie = Button.m_253074_(Component.m_237115_("gui.butterflyfairy.rtre.button_xiaohudie"), e -> {
			ButterflyfairyMod.PACKET_HANDLER.sendToServer(new RtreButtonMessage(0, x, y, z));
			RtreButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 16, this.f_97736_ + 37, 72, 20).m_253136_();
		// The key is "button:" plus the field name, so a later m_7856_ call replaces the entry
		// with the new Button.
		guistate.put("button:button_xiaohudie", button_xiaohudie);
		this.m_142416_(button_xiaohudie);
		button_cnacel = Button.m_253074_(Component.m_237115_("gui.butterflyfairy.rtre.button_cnacel"), e -> {
			ButterflyfairyMod.PACKET_HANDLER.sendToServer(new RtreButtonMessage(1, x, y, z));
			RtreButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 103, this.f_97736_ + 37, 56, 20).m_253136_();
		guistate.put("button:button_cnacel", button_cnacel);
		this.m_142416_(button_cnacel);
		button_choose_your_character = Button.m_253074_(Component.m_237115_("gui.butterflyfairy.rtre.button_choose_your_character"), e -> {
		}).m_252987_(this.f_97735_ + 24, this.f_97736_ + 9, 134, 20).m_253136_();
		guistate.put("button:button_choose_your_character", button_choose_your_character);
		this.m_142416_(button_choose_your_character);
		button_playsound = Button.m_253074_(Component.m_237115_("gui.butterflyfairy.rtre.button_playsound"), e -> {
			ButterflyfairyMod.PACKET_HANDLER.sendToServer(new RtreButtonMessage(3, x, y, z));
			RtreButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 54, this.f_97736_ + 102, 72, 20).m_253136_();
		guistate.put("button:button_playsound", button_playsound);
		this.m_142416_(button_playsound);
	}
}
