package com.welnero.rate;

public final class R {
	public static final class string {
		public static final int no_thanks=2131034141;
		public static final int top_exiting_app=2131034146;
		public static final int top_loading_app=2131034147;
		public static final int top_share_this_app=2131034148;
		public static final int top_utils_feedback=2131034149;
		public static final int top_utils_help=2131034150;
		public static final int dialog_title=2131034139;
		public static final int later=2131034140;
		public static final int rate=2131034142;
		public static final int rate_message=2131034143;
	}
	public static final class drawable {
		public static final int ic_action_feedback_website=2130837547;
		public static final int ic_action_help_website=2130837548;
		public static final int ic_action_social_share_white=2130837549;
		public static final int top_rate_black=2130837562;
		public static final int top_rate_white=2130837563;
		public static final int top_utils_button=2130837564;
		public static final int top_utils_material_card=2130837565;
		public static final int top_utils_material_card_nos=2130837566;
		public static final int top_utils_material_card_nos_pressed=2130837567;
		public static final int top_utils_material_dialog_window=2130837568;
		public static final int top_utils_progress_circle=2130837569;
		public static final int top_utils_progress_dot=2130837570;
	}
	public static final class id {
		public static final int bottom_buttons_parent=2131427359;
		public static final int btn_n=2131427361;
		public static final int btn_p=2131427362;
		public static final int buttonLayout=2131427360;
		public static final int contentView=2131427354;
		public static final int dialog_view=2131427363;
		public static final int img=2131427364;
		public static final int material_background=2131427353;
		public static final int message=2131427358;
		public static final int message_content_root=2131427356;
		public static final int message_content_view=2131427357;
		public static final int tipTextView=2131427365;
		public static final int title=2131427355;
	}
	public static final class color {
		public static final int toputils_material_dialog_color=2131296271;
	}
	public static final class style {
		public static final int TopUtilsProgressCircle=2131165187;
	}
	public static final class layout {
		public static final int top_utils_materialdialog=2130903044;
		public static final int top_utils_progress_dialog=2130903045;
	}
	public static final class anim {
		public static final int top_utils_progress_circle_animation=2130968576;
	}
}
