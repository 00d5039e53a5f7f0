/*
 * Draws a skill HUD for the local player on each GUI render. A gate procedure decides whether
 * anything appears. Then each of nineteen condition procedures decides on its own whether its
 * 16-pixel icon is drawn in a fixed slot of a row below the screen centre, and a line of text from
 * SpearfocusProcedure is drawn under the row. Blending is switched on before the gate and off
 * after it, whatever the gate returns.
 */
package net.mcreator.butterflyfairy.client.screens;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.butterflyfairy.procedures.ConvergebladProcedure;
import net.mcreator.butterflyfairy.procedures.F1Procedure;
import net.mcreator.butterflyfairy.procedures.F2Procedure;
import net.mcreator.butterflyfairy.procedures.F3Procedure;
import net.mcreator.butterflyfairy.procedures.F4Procedure;
import net.mcreator.butterflyfairy.procedures.F52Procedure;
import net.mcreator.butterflyfairy.procedures.F53Procedure;
import net.mcreator.butterflyfairy.procedures.F54Procedure;
import net.mcreator.butterflyfairy.procedures.F55Procedure;
import net.mcreator.butterflyfairy.procedures.F56Procedure;
import net.mcreator.butterflyfairy.procedures.F57Procedure;
import net.mcreator.butterflyfairy.procedures.F59Procedure;
import net.mcreator.butterflyfairy.procedures.Flyingspear2disProcedure;
import net.mcreator.butterflyfairy.procedures.HexagondisplayProcedure;
import net.mcreator.butterflyfairy.procedures.Magic2attackProcedure;
import net.mcreator.butterflyfairy.procedures.Magicmiss5disProcedure;
import net.mcreator.butterflyfairy.procedures.MagicspearProcedure;
import net.mcreator.butterflyfairy.procedures.ShockwavedisplayProcedure;
import net.mcreator.butterflyfairy.procedures.SkillshowDisplayOverlayIngame1Procedure;
import net.mcreator.butterflyfairy.procedures.SpearfocusProcedure;
import net.mcreator.butterflyfairy.procedures.Sungodspear1Procedure;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * In-game skill overlay for the local player: while SkillshowDisplayOverlayIngame1Procedure holds,
 * one icon per skill condition that holds (F4 charging, F59 defence, the rest one per skill value)
 * and the Spearfocus text below them.
 */
@Mod.EventBusSubscriber({Dist.CLIENT})
public class SkillshowOverlay {
	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		// w and h come from the window's m_85445_ and m_85446_. All positions are offsets from w /
		// 2 and h / 2 with integer division, so an odd width such as 481 gives a centre of 240.
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();
		// The player is read from the client on each call and passed to every procedure below, so
		// all conditions are judged for the same player within one frame.
		Player entity = Minecraft.m_91087_().f_91074_;
		// Resets the shader colour to full white and opacity and turns on default blending before
		// drawing, so icon transparency is blended and no earlier tint carries over. The disable
		// call at the end turns blending back off.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// When this gate is false nothing is drawn, but blending is still disabled afterwards
		// because that call sits outside the if.
		if (SkillshowDisplayOverlayIngame1Procedure.execute(entity)) {
			// Slots run from w / 2 - 200 to w / 2 + 160 in steps of 20, at y = h / 2 + 80. With
			// 16-pixel icons this leaves 4 pixels between them, and a false condition leaves its
			// slot empty instead of shifting later icons. For w = 480 and h = 270, this first icon
			// sits at x 40, y 215.
			if (F1Procedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("butterflyfairy:textures/screens/f1.png"), w / 2 + -200, h / 2 + 80, 0, 0, 16, 16, 16, 16);
			if (F2Procedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("butterflyfairy:textures/screens/f2.png"), w / 2 + -180, h / 2 + 80, 0, 0, 16, 16, 16, 16);
			if (F3Procedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("butterflyfairy:textures/screens/f3.png"), w / 2 + -160, h / 2 + 80, 0, 0, 16, 16, 16, 16);
			if (F52Procedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("butterflyfairy:textures/screens/f52.png"), w / 2 + -140, h / 2 + 80, 0, 0, 16, 16, 16, 16);
			if (F53Procedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("butterflyfairy:textures/screens/f53.png"), w / 2 + -120, h / 2 + 80, 0, 0, 16, 16, 16, 16);
			if (F54Procedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("butterflyfairy:textures/screens/f54.png"), w / 2 + -100, h / 2 + 80, 0, 0, 16, 16, 16, 16);
			if (F55Procedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("butterflyfairy:textures/screens/f55.png"), w / 2 + -80, h / 2 + 80, 0, 0, 16, 16, 16, 16);
			if (F56Procedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("butterflyfairy:textures/screens/f56.png"), w / 2 + -60, h / 2 + 80, 0, 0, 16, 16, 16, 16);
			if (F57Procedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("butterflyfairy:textures/screens/f57.png"), w / 2 + -40, h / 2 + 80, 0, 0, 16, 16, 16, 16);
			if (ShockwavedisplayProcedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("butterflyfairy:textures/screens/shockwavedisplay.png"), w / 2 + -20, h / 2 + 80, 0, 0, 16, 16, 16, 16);
			// Offset 0 puts this icon's left edge exactly on the horizontal centre.
			if (Magic2attackProcedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("butterflyfairy:textures/screens/magic2attack.png"), w / 2 + 0, h / 2 + 80, 0, 0, 16, 16, 16, 16);
			if (MagicspearProcedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("butterflyfairy:textures/screens/magicspear.png"), w / 2 + 20, h / 2 + 80, 0, 0, 16, 16, 16, 16);
			if (ConvergebladProcedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("butterflyfairy:textures/screens/convergeblad.png"), w / 2 + 40, h / 2 + 80, 0, 0, 16, 16, 16, 16);
			if (Sungodspear1Procedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("butterflyfairy:textures/screens/sungodspear1.png"), w / 2 + 60, h / 2 + 80, 0, 0, 16, 16, 16, 16);
			if (Magicmiss5disProcedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("butterflyfairy:textures/screens/magicmiss5dis.png"), w / 2 + 80, h / 2 + 80, 0, 0, 16, 16, 16, 16);
			if (Flyingspear2disProcedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("butterflyfairy:textures/screens/flyingspear2dis.png"), w / 2 + 100, h / 2 + 80, 0, 0, 16, 16, 16, 16);
			if (HexagondisplayProcedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("butterflyfairy:textures/screens/hexagondisplay.png"), w / 2 + 120, h / 2 + 80, 0, 0, 16, 16, 16, 16);
			// The last two slots, at +140 and +160, end the row at w / 2 + 176.
			if (F4Procedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("butterflyfairy:textures/screens/f4.png"), w / 2 + 140, h / 2 + 80, 0, 0, 16, 16, 16, 16);
			if (F59Procedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("butterflyfairy:textures/screens/f59.png"), w / 2 + 160, h / 2 + 80, 0, 0, 16, 16, 16, 16);
			// The text starts under the first slot at y = h / 2 + 100, 4 pixels below the icons'
			// bottom edge at h / 2 + 96. Colour -1 has every bit set, which as an ARGB value is
			// opaque white.
			event.getGuiGraphics().m_280056_(Minecraft.m_91087_().f_91062_, SpearfocusProcedure.execute(entity), w / 2 + -200, h / 2 + 100, -1, false);
		}
		RenderSystem.disableBlend();
	}
}
