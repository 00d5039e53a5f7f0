/*
 * Declares the mod's client-side key mappings and turns their press and release edges into network
 * messages. Each mapping is an anonymous KeyMapping subclass whose override compares the incoming
 * isDown flag with its own isDownOld to find edges. On an edge it sends a message to the server
 * through ButterflyfairyMod.PACKET_HANDLER, then calls that message's static pressAction locally
 * with the same two ints. Hold-type mappings also stamp a static *_LASTPRESS time on press and
 * report the held time on release. registerKeyMappings hands all 22 mappings to Forge on the mod
 * bus, and KeyEventListener calls m_90859_ on each of them every client tick while f_91080_ is
 * null.
 */
package net.mcreator.butterflyfairy.init;

import org.lwjgl.glfw.GLFW;

import net.mcreator.butterflyfairy.ButterflyfairyMod;
import net.mcreator.butterflyfairy.network.AltMessage;
import net.mcreator.butterflyfairy.network.AttacMessage;
import net.mcreator.butterflyfairy.network.AttackprotectionMessage;
import net.mcreator.butterflyfairy.network.CanceltransformMessage;
import net.mcreator.butterflyfairy.network.ChangerMessage;
import net.mcreator.butterflyfairy.network.Changeskill2Message;
import net.mcreator.butterflyfairy.network.ConsecutiveattackMessage;
import net.mcreator.butterflyfairy.network.DecreasedisMessage;
import net.mcreator.butterflyfairy.network.DivinesheildMessage;
import net.mcreator.butterflyfairy.network.Doublejump1Message;
import net.mcreator.butterflyfairy.network.FMessage;
import net.mcreator.butterflyfairy.network.FakeaMessage;
import net.mcreator.butterflyfairy.network.FakesMessage;
import net.mcreator.butterflyfairy.network.FakewMessage;
import net.mcreator.butterflyfairy.network.FanlianMessage;
import net.mcreator.butterflyfairy.network.FlashmoveMessage;
import net.mcreator.butterflyfairy.network.FlybackMessage;
import net.mcreator.butterflyfairy.network.IncreasedisMessage;
import net.mcreator.butterflyfairy.network.JumpMessage;
import net.mcreator.butterflyfairy.network.PMessage;
import net.mcreator.butterflyfairy.network.SkillactiveMessage;
import net.mcreator.butterflyfairy.network.StopmessageMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The mod-bus subscription serves only registerKeyMappings; the per-tick handler sits in the
 * nested class because it listens on a different bus. Dist.CLIENT keeps both off a dedicated
 * server, where the client classes used here, KeyMapping and Minecraft, do not exist.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ButterflyfairyModKeyMappings {
	/**
	 * Hold-type mapping, default Left Control, and the only one listed under the movement
	 * category. In every message built here the first int is the phase, 0 for press and 1 for
	 * release, and the second is 0 on press or the held time in milliseconds on release.
	 */
	public static final KeyMapping F = new KeyMapping("key.butterflyfairy.f", GLFW.GLFW_KEY_LEFT_CONTROL, "key.categories.movement") {
		// Last state this override saw. Starting at false means a release branch can only run
		// after this same mapping took the press branch, so F_LASTPRESS has always been stamped
		// before dt is computed.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			// Calling super first keeps the base KeyMapping handling of the new state; the code
			// below only adds edge detection on top of it.
			super.m_7249_(isDown);
			// Acts only on changes. A repeated call with the same isDown value, such as true twice
			// while the key stays held, matches neither branch and sends nothing.
			if (isDownOld != isDown && isDown) {
				// The server packet and the local pressAction call get identical (0, 0) arguments,
				// so the client runs its press handling in the same call that asks the server to.
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new FMessage(0, 0));
				FMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				// Stamped after both calls, so the measured hold starts once the press handling
				// has returned.
				F_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				// Held time in milliseconds. A press stamped at 10000 and a release at 10350 give
				// dt = 350, sent as (1, 350). The long difference is cast to int, which keeps it
				// unchanged up to Integer.MAX_VALUE, about 24.8 days of holding.
				int dt = (int) (System.currentTimeMillis() - F_LASTPRESS);
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new FMessage(1, dt));
				FMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			// Updated on every call, edge or not, so the next call compares against the latest
			// state.
			isDownOld = isDown;
		}
	};
	/**
	 * Same hold pattern as F, timed through JUMP_LASTPRESS; default key Space.
	 */
	public static final KeyMapping JUMP = new KeyMapping("key.butterflyfairy.jump", GLFW.GLFW_KEY_SPACE, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new JumpMessage(0, 0));
				JumpMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				JUMP_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - JUMP_LASTPRESS);
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new JumpMessage(1, dt));
				JumpMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Press-only mapping. It sends (0, 0) on press, sends nothing on release and keeps no
	 * timestamp, which is why it has no *_LASTPRESS field.
	 */
	public static final KeyMapping CANCELTRANSFORM = new KeyMapping("key.butterflyfairy.canceltransform", GLFW.GLFW_KEY_C, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new CanceltransformMessage(0, 0));
				CanceltransformMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Hold-type, default Tab, timed through ATTAC_LASTPRESS.
	 */
	public static final KeyMapping ATTAC = new KeyMapping("key.butterflyfairy.attac", GLFW.GLFW_KEY_TAB, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new AttacMessage(0, 0));
				AttacMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				ATTAC_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - ATTAC_LASTPRESS);
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new AttacMessage(1, dt));
				AttacMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Hold-type, default R, timed through CONSECUTIVEATTACK_LASTPRESS.
	 */
	public static final KeyMapping CONSECUTIVEATTACK = new KeyMapping("key.butterflyfairy.consecutiveattack", GLFW.GLFW_KEY_R, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new ConsecutiveattackMessage(0, 0));
				ConsecutiveattackMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				CONSECUTIVEATTACK_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - CONSECUTIVEATTACK_LASTPRESS);
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new ConsecutiveattackMessage(1, dt));
				ConsecutiveattackMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Press-only, default G; only the (0, 0) press message is ever sent.
	 */
	public static final KeyMapping CHANGER = new KeyMapping("key.butterflyfairy.changer", GLFW.GLFW_KEY_G, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new ChangerMessage(0, 0));
				ChangerMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Hold-type, default right arrow, timed through DOUBLEJUMP_1_LASTPRESS.
	 */
	public static final KeyMapping DOUBLEJUMP_1 = new KeyMapping("key.butterflyfairy.doublejump_1", GLFW.GLFW_KEY_RIGHT, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new Doublejump1Message(0, 0));
				Doublejump1Message.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				DOUBLEJUMP_1_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - DOUBLEJUMP_1_LASTPRESS);
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new Doublejump1Message(1, dt));
				Doublejump1Message.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Press-only, default B.
	 */
	public static final KeyMapping STOPMESSAGE = new KeyMapping("key.butterflyfairy.stopmessage", GLFW.GLFW_KEY_B, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new StopmessageMessage(0, 0));
				StopmessageMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Hold-type mapping like F: a press sends (0, 0) and a release sends (1, dt), timed from
	 * ATTACKPROTECTION_LASTPRESS.
	 */
	public static final KeyMapping ATTACKPROTECTION = new KeyMapping("key.butterflyfairy.attackprotection", GLFW.GLFW_KEY_LEFT_SHIFT, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new AttackprotectionMessage(0, 0));
				AttackprotectionMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				ATTACKPROTECTION_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - ATTACKPROTECTION_LASTPRESS);
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new AttackprotectionMessage(1, dt));
				AttackprotectionMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Hold-type, default Q, timed through FANLIAN_LASTPRESS.
	 */
	public static final KeyMapping FANLIAN = new KeyMapping("key.butterflyfairy.fanlian", GLFW.GLFW_KEY_Q, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new FanlianMessage(0, 0));
				FanlianMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				FANLIAN_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - FANLIAN_LASTPRESS);
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new FanlianMessage(1, dt));
				FanlianMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Press-only. Its default is the F key itself, not to be confused with the mapping named F,
	 * whose default is Left Control.
	 */
	public static final KeyMapping SKILLACTIVE = new KeyMapping("key.butterflyfairy.skillactive", GLFW.GLFW_KEY_F, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new SkillactiveMessage(0, 0));
				SkillactiveMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Press-only, default C.
	 */
	public static final KeyMapping DIVINESHEILD = new KeyMapping("key.butterflyfairy.divinesheild", GLFW.GLFW_KEY_C, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new DivinesheildMessage(0, 0));
				DivinesheildMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Press-only, default K.
	 */
	public static final KeyMapping ALT = new KeyMapping("key.butterflyfairy.alt", GLFW.GLFW_KEY_K, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new AltMessage(0, 0));
				AltMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Hold-type, default Scroll Lock, timed through INCREASEDIS_LASTPRESS; like every hold mapping
	 * it sends a press and a release message rather than one per step.
	 */
	public static final KeyMapping INCREASEDIS = new KeyMapping("key.butterflyfairy.increasedis", GLFW.GLFW_KEY_SCROLL_LOCK, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new IncreasedisMessage(0, 0));
				IncreasedisMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				INCREASEDIS_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - INCREASEDIS_LASTPRESS);
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new IncreasedisMessage(1, dt));
				IncreasedisMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Hold-type, default right arrow, timed through DECREASEDIS_LASTPRESS.
	 */
	public static final KeyMapping DECREASEDIS = new KeyMapping("key.butterflyfairy.decreasedis", GLFW.GLFW_KEY_RIGHT, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new DecreasedisMessage(0, 0));
				DecreasedisMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				DECREASEDIS_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - DECREASEDIS_LASTPRESS);
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new DecreasedisMessage(1, dt));
				DecreasedisMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Hold-type, default S, timed through FLYBACK_LASTPRESS.
	 */
	public static final KeyMapping FLYBACK = new KeyMapping("key.butterflyfairy.flyback", GLFW.GLFW_KEY_S, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new FlybackMessage(0, 0));
				FlybackMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				FLYBACK_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - FLYBACK_LASTPRESS);
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new FlybackMessage(1, dt));
				FlybackMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Press-only, default C.
	 */
	public static final KeyMapping FLASHMOVE = new KeyMapping("key.butterflyfairy.flashmove", GLFW.GLFW_KEY_C, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new FlashmoveMessage(0, 0));
				FlashmoveMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Hold-type, default A, timed through FAKEA_LASTPRESS.
	 */
	public static final KeyMapping FAKEA = new KeyMapping("key.butterflyfairy.fakea", GLFW.GLFW_KEY_A, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new FakeaMessage(0, 0));
				FakeaMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				FAKEA_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - FAKEA_LASTPRESS);
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new FakeaMessage(1, dt));
				FakeaMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Hold-type with default D, not S, timed through FAKES_LASTPRESS.
	 */
	public static final KeyMapping FAKES = new KeyMapping("key.butterflyfairy.fakes", GLFW.GLFW_KEY_D, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new FakesMessage(0, 0));
				FakesMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				FAKES_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - FAKES_LASTPRESS);
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new FakesMessage(1, dt));
				FakesMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Hold-type, default W, timed through FAKEW_LASTPRESS.
	 */
	public static final KeyMapping FAKEW = new KeyMapping("key.butterflyfairy.fakew", GLFW.GLFW_KEY_W, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new FakewMessage(0, 0));
				FakewMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				FAKEW_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - FAKEW_LASTPRESS);
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new FakewMessage(1, dt));
				FakewMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Press-only, default C.
	 */
	public static final KeyMapping CHANGESKILL_2 = new KeyMapping("key.butterflyfairy.changeskill_2", GLFW.GLFW_KEY_C, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new Changeskill2Message(0, 0));
				Changeskill2Message.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Press-only, default P.
	 */
	public static final KeyMapping P = new KeyMapping("key.butterflyfairy.p", GLFW.GLFW_KEY_P, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				ButterflyfairyMod.PACKET_HANDLER.sendToServer(new PMessage(0, 0));
				PMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Press times in System.currentTimeMillis() units, one per hold-type mapping and none for the
	 * press-only ones. The overrides above may name these before their declaration because the
	 * uses sit inside method bodies, not in field initialisers. Each field is written only by its
	 * own mapping's press branch and read only by that mapping's release branch.
	 */
	private static long F_LASTPRESS = 0;
	private static long JUMP_LASTPRESS = 0;
	private static long ATTAC_LASTPRESS = 0;
	private static long CONSECUTIVEATTACK_LASTPRESS = 0;
	private static long DOUBLEJUMP_1_LASTPRESS = 0;
	private static long ATTACKPROTECTION_LASTPRESS = 0;
	private static long FANLIAN_LASTPRESS = 0;
	private static long INCREASEDIS_LASTPRESS = 0;
	private static long DECREASEDIS_LASTPRESS = 0;
	private static long FLYBACK_LASTPRESS = 0;
	private static long FAKEA_LASTPRESS = 0;
	private static long FAKES_LASTPRESS = 0;
	private static long FAKEW_LASTPRESS = 0;

	/**
	 * Runs on the mod bus, as set on the class annotation. Only mappings registered here appear in
	 * the controls screen and are stored with the player's key bindings.
	 */
	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		// Registration follows declaration order, and each of the 22 mappings is registered once.
		// The two lists are kept by hand, so a mapping added above has to be added both here and
		// to the tick handler below.
		event.register(F);
		event.register(JUMP);
		event.register(CANCELTRANSFORM);
		event.register(ATTAC);
		event.register(CONSECUTIVEATTACK);
		event.register(CHANGER);
		event.register(DOUBLEJUMP_1);
		event.register(STOPMESSAGE);
		event.register(ATTACKPROTECTION);
		event.register(FANLIAN);
		event.register(SKILLACTIVE);
		event.register(DIVINESHEILD);
		event.register(ALT);
		event.register(INCREASEDIS);
		event.register(DECREASEDIS);
		event.register(FLYBACK);
		event.register(FLASHMOVE);
		event.register(FAKEA);
		event.register(FAKES);
		event.register(FAKEW);
		event.register(CHANGESKILL_2);
		event.register(P);
	}

	/**
	 * No bus is named, so this nested class subscribes on the default Forge event bus, which is
	 * where TickEvent.ClientTickEvent is posted; the outer class's mod-bus subscription does not
	 * cover it.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		/**
		 * The event's phase is never checked, so the body runs for every phase the event is posted
		 * with.
		 */
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// The calls below run only while f_91080_ is null; otherwise every mapping is skipped
			// for that event.
			if (Minecraft.m_91087_().f_91080_ == null) {
				// m_90859_ is called once on each mapping per run and its return value is
				// discarded; the press and release messages come only from the overrides above,
				// not from this handler.
				F.m_90859_();
				JUMP.m_90859_();
				CANCELTRANSFORM.m_90859_();
				ATTAC.m_90859_();
				CONSECUTIVEATTACK.m_90859_();
				CHANGER.m_90859_();
				DOUBLEJUMP_1.m_90859_();
				STOPMESSAGE.m_90859_();
				ATTACKPROTECTION.m_90859_();
				FANLIAN.m_90859_();
				SKILLACTIVE.m_90859_();
				DIVINESHEILD.m_90859_();
				ALT.m_90859_();
				INCREASEDIS.m_90859_();
				DECREASEDIS.m_90859_();
				FLYBACK.m_90859_();
				FLASHMOVE.m_90859_();
				FAKEA.m_90859_();
				FAKES.m_90859_();
				FAKEW.m_90859_();
				CHANGESKILL_2.m_90859_();
				P.m_90859_();
			}
		}
	}
}
