/*
 * Builds a jointed upper-body mesh and binds its parts to public fields. createBodyLayer defines a
 * part tree rooted at UpBody, with a torso, a jacket, empty locator nodes and two arm chains that
 * run from upper arm to forearm, hand and hand locator. The constructor then walks the baked root
 * by the same names to fill the fields. Rendering starts from UpBody alone, and the animation hook
 * moves nothing, so parts keep their defined poses unless outside code changes them through the
 * fields.
 */
package net.mcreator.butterflyfairy.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

// Texture width is 128, texture height is 128
public class Modelbody_Converted<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("butterflyfairy", "modelbody_converted"), "main");
	/**
	 * The referenced parts are the ones inside the render tree, so changes made through these
	 * fields show up when UpBody is drawn. The cape, Arm, locator and item parts hold no cubes, so
	 * they draw nothing and only carry a position.
	 */
	public final ModelPart UpBody;
	public final ModelPart UpperBody;
	public final ModelPart LeftWaistLocator;
	public final ModelPart RightWaistLocator;
	public final ModelPart Jacket;
	public final ModelPart cape;
	public final ModelPart Arm;
	public final ModelPart RightArm;
	public final ModelPart RightSleeve;
	public final ModelPart RightForeArm;
	public final ModelPart rightForeSleeve;
	public final ModelPart RightHand;
	public final ModelPart RightHandLocator;
	public final ModelPart RightItem;
	public final ModelPart LeftArm;
	public final ModelPart LeftSleeve;
	public final ModelPart LeftForeArm;
	public final ModelPart LeftHand;
	public final ModelPart LeftHandLocator;
	public final ModelPart LeftForeSleeve;
	public final ModelPart LeftItem;
	/**
	 * Each lookup starts from a parent already fetched, so names and nesting must match
	 * createBodyLayer exactly; for example, RightHandLocator is reached via UpBody, UpperBody,
	 * Arm, RightArm, RightForeArm and RightHand. RightArm_r1 and LeftArm_r1 get no field and are
	 * reached only through their arm.
	 */
	public Modelbody_Converted(ModelPart root) {
		this.UpBody = root.m_171324_("UpBody");
		this.UpperBody = this.UpBody.m_171324_("UpperBody");
		this.LeftWaistLocator = this.UpperBody.m_171324_("LeftWaistLocator");
		this.RightWaistLocator = this.UpperBody.m_171324_("RightWaistLocator");
		this.Jacket = this.UpperBody.m_171324_("Jacket");
		this.cape = this.UpperBody.m_171324_("cape");
		this.Arm = this.UpperBody.m_171324_("Arm");
		this.RightArm = this.Arm.m_171324_("RightArm");
		this.RightSleeve = this.RightArm.m_171324_("RightSleeve");
		this.RightForeArm = this.RightArm.m_171324_("RightForeArm");
		this.rightForeSleeve = this.RightForeArm.m_171324_("rightForeSleeve");
		this.RightHand = this.RightForeArm.m_171324_("RightHand");
		this.RightHandLocator = this.RightHand.m_171324_("RightHandLocator");
		this.RightItem = this.RightArm.m_171324_("RightItem");
		this.LeftArm = this.Arm.m_171324_("LeftArm");
		this.LeftSleeve = this.LeftArm.m_171324_("LeftSleeve");
		this.LeftForeArm = this.LeftArm.m_171324_("LeftForeArm");
		this.LeftHand = this.LeftForeArm.m_171324_("LeftHand");
		this.LeftHandLocator = this.LeftHand.m_171324_("LeftHandLocator");
		this.LeftForeSleeve = this.LeftForeArm.m_171324_("LeftForeSleeve");
		this.LeftItem = this.LeftArm.m_171324_("LeftItem");
	}

	/**
	 * Each m_171599_ call adds a named child to the part it is called on, which is why some
	 * results are kept in locals to hang further children on.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition UpBody = partdefinition.m_171599_("UpBody", CubeListBuilder.m_171558_()
				.m_171514_(0,14).m_171488_(-4.25F, 6.75F, -2.25F, 8.5F, 6.5F, 4.5F, new CubeDeformation(0.0F))
				.m_171514_(31, 22).m_171488_(-3.3F, 7.0F, -1.9F, 6.6F, 6.0F, 3.8F, new CubeDeformation(0.0F)),
		PartPose.m_171419_(0.0F, 12.0F, 0.0F));

		// None of UpBody, UpperBody or Arm is rotated, so offsets add down the chain: UpBody at y
		// 12, then UpperBody at 12 - 6 = 6.
		PartDefinition body = UpBody.m_171599_("UpperBody", CubeListBuilder.m_171558_()
				.m_171514_(39, 26).m_171488_(-3.6F, 7.0F, -2.0F, 7.2F, 6.0F, 4.0F, new CubeDeformation(0.0F)),
		PartPose.m_171419_(0.0F, -6.0F, 0.0F));

		body.m_171599_("LeftWaistLocator", CubeListBuilder.m_171558_(),
		PartPose.m_171419_(4.0F, 5.0F, 0.0F));

		body.m_171599_("RightWaistLocator", CubeListBuilder.m_171558_(),
		PartPose.m_171419_(-4.0F, 5.0F, 0.0F));

		body.m_171599_("Jacket", CubeListBuilder.m_171558_()
				.m_171514_(8, 30).m_171488_(-4.25F, 12.75F, -2.25F, 8.5F, 6.5F, 4.5F, new CubeDeformation(0.0F)),
		PartPose.m_171419_(0.0F, -6.0F, 0.0F));

		body.m_171599_("cape", CubeListBuilder.m_171558_(),
		PartPose.m_171419_(0.0F, -6.0F, -3.0F));

		// Arm adds another -6, giving 12 - 6 - 6 = 0, so RightArm's pose (-4.7, 2.8, 0) is also
		// its place relative to the root.
		PartDefinition Arm = body.m_171599_("Arm", CubeListBuilder.m_171558_(),
		PartPose.m_171419_(0.0F, -6.0F, 0.0F));

		PartDefinition RightArm = Arm.m_171599_("RightArm", CubeListBuilder.m_171558_()
				.m_171514_(4, 61).m_171488_(-2.0F, 11.0F, -0.9F, 3.0F, 6.6F, 2.5F, new CubeDeformation(0.0F))
				.m_171514_(4, 61).m_171488_(-2.0F, 10.7F, -0.9F, 2.7F, 6.0F, 2.5F, new CubeDeformation(0.0F)),
		PartPose.m_171419_(-4.7F, 2.8F, 0.0F));

		// These two parts carry the only extra pose values, and 0.7854 is about π/4. The pose x of
		// 5 and the cube x of -6.975 give -1.975, inside the arm box's -2 to 1 span; on the left,
		// -5 + 4.025 = -0.975 falls inside -1 to 2.
		RightArm.m_171599_("RightArm_r1", CubeListBuilder.m_171558_()
				.m_171514_(54, 11).m_171488_(-6.975F, -1.0F, -0.4875F, 2.95F, 2.4F, 1.025F, new CubeDeformation(0.0F)),
		PartPose.m_171423_(5.0F, 16.575F, 0.1375F, 0.7854F, 0.0F, 0.0F));

		RightArm.m_171599_("RightSleeve", CubeListBuilder.m_171558_()
				.m_171514_(16, 60).m_171480_().m_171488_(-2.25F, 10.75F, -1.15F, 3.5F, 7.1F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
		PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition RightForeArm = RightArm.m_171599_("RightForeArm", CubeListBuilder.m_171558_()
				.m_171514_(16, 49).m_171488_(-1.0F, 13.0F, -0.9F, 3.0F, 6.6F, 2.5F, new CubeDeformation(0.0F)),
		PartPose.m_171419_(-1.0F, 4.0F, 0.0F));

		RightForeArm.m_171599_("rightForeSleeve", CubeListBuilder.m_171558_()
				.m_171514_(24, 53).m_171488_(-2.25F, 10.75F, -1.15F, 3.5F, 7.1F, 3.0F, new CubeDeformation(0.0F)),
		PartPose.m_171419_(1.0F, 2.5F, 0.0F));

		// The pose (0, -19, 15) and the cube's 36.25 and -15.15 nearly cancel, so relative to
		// RightForeArm the cube starts at y 17.25 and z -0.15, near the forearm cube's end at 13 +
		// 6.6 = 19.6. Changing one value of a pair without the other moves the hand far off.
		PartDefinition RightHand = RightForeArm.m_171599_("RightHand", CubeListBuilder.m_171558_()
				.m_171514_(42, 54).m_171488_(-0.25F, 36.25F, -15.15F, 1.5F, 2.1F, 1.0F, new CubeDeformation(0.0F)),
		PartPose.m_171419_(0.0F, -19.0F, 15.0F));

		// Relative to RightForeArm, this places the locator at (0.5, -19 + 24, 15 - 15) = (0.5, 5,
		// 0).
		RightHand.m_171599_("RightHandLocator", CubeListBuilder.m_171558_(),
		PartPose.m_171419_(0.5F, 24.0F, -15.0F));

		RightArm.m_171599_("RightItem", CubeListBuilder.m_171558_(),
		PartPose.m_171419_(-1.0F, 7.0F, 1.0F));

		// The left arm reflects the right: pose x 4.7 against -4.7, and the main box spans -1 to 2
		// against -2 to 1 with the same widths.
		PartDefinition LeftArm = Arm.m_171599_("LeftArm", CubeListBuilder.m_171558_()
				.m_171514_(4, 61).m_171480_().m_171488_(-1.0F, 11.0F, -0.9F, 3.0F, 6.6F, 2.5F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(4, 61).m_171480_().m_171488_(-0.7F, 10.7F, -0.9F, 2.7F, 6.0F, 2.5F, new CubeDeformation(0.0F)).m_171555_(false),
		PartPose.m_171419_(4.7F, 2.8F, 0.0F));

		LeftArm.m_171599_("LeftArm_r1", CubeListBuilder.m_171558_()
				.m_171514_(54, 11).m_171480_().m_171488_(4.025F, -1.0F, -0.4875F, 2.95F, 2.4F, 1.025F, new CubeDeformation(0.0F)).m_171555_(false),
		PartPose.m_171423_(-5.0F, 16.575F, 0.1375F, 0.7854F, 0.0F, 0.0F));

		LeftArm.m_171599_("LeftSleeve", CubeListBuilder.m_171558_()
				.m_171514_(16, 60).m_171488_(-1.25F, 10.75F, -1.15F, 3.5F, 7.1F, 2.9F, new CubeDeformation(0.0F)),
		PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition LeftForeArm = LeftArm.m_171599_("LeftForeArm", CubeListBuilder.m_171558_()
				.m_171514_(16, 49).m_171480_().m_171488_(-2.0F, 13.0F, -0.9F, 3.0F, 6.6F, 2.5F, new CubeDeformation(0.0F)).m_171555_(false),
		PartPose.m_171419_(1.0F, 4.0F, 0.0F));

		PartDefinition LeftHand = LeftForeArm.m_171599_("LeftHand", CubeListBuilder.m_171558_()
				.m_171514_(42, 54).m_171480_().m_171488_(-1.25F, 36.25F, -15.15F, 1.5F, 2.1F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
		PartPose.m_171419_(0.0F, -19.0F, 15.0F));

		// Relative to LeftForeArm this gives (-0.2, 4.7, 0), while the right side gives (0.5, 5,
		// 0), so the hand locators are not exact mirror images.
		LeftHand.m_171599_("LeftHandLocator", CubeListBuilder.m_171558_(),
		PartPose.m_171419_(-0.2F, 23.7F, -15.0F));

		LeftForeArm.m_171599_("LeftForeSleeve", CubeListBuilder.m_171558_()
				.m_171514_(24, 53).m_171480_().m_171488_(-1.25F, 10.75F, -1.15F, 3.5F, 7.1F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
		PartPose.m_171419_(-1.0F, 2.5F, 0.0F));

		LeftArm.m_171599_("LeftItem", CubeListBuilder.m_171558_(),
		PartPose.m_171419_(1.3F, 6.7F, 1.0F));
		// Every texture offset used above, up to (54, 11) and (4, 61), lies inside the size given
		// here.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * With an empty body, no entity, limb or head value changes any part, so the model keeps the
	 * layout from createBodyLayer.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Only UpBody is passed to m_104306_; every other part descends from it and is reached only
	 * through this call, with light, overlay and colour passed through unchanged.
	 */
	@Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		UpBody.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
