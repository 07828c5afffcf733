/*
 * Supplies the game's fixed Chinese interface text through static methods. Single labels and
 * prompts come back as String, a few item and money messages as char arrays, and multi-line
 * screens as String arrays already broken into short display lines. Every array method builds a
 * new array on each call, so a caller may change what it gets without affecting later calls.
 */
package unnamed;

public final class ChineseText {
   public static char fullWidthZero = '０';


   /**
    * Returns 11 characters: indexes 0 to 9 hold the full-width digits, so a digit d is found at
    * index d, and index 10 holds the spacer.
    */
   public static char[] fullWidthDigits() {
      char[] digits = new char[11];
      digits[0] = '０';

      // Full-width digits are consecutive code points, so each one is the previous plus one; for
      // example, index 3 is '０' + 3, which is '３'.
      for(int digit = 1; digit < 10; ++digit) {
         digits[digit] = (char)(digits[digit - 1] + 1);
      }

      // Ideographic space
      digits[10] = 12288;
      return digits;
   }

   public static String yesText() {
      return "是";
   }

   public static String noText() {
      return "否";
   }

   public static String pressAnyKeyToLeave() {
      return "请按任意键离开";
   }

   public static char[] haveItemText() {
      return "您目前有/n项物品了".toCharArray();
   }

   public static char[] noItemText() {
      return "您目前没有这项物品".toCharArray();
   }

   public static char[] tooManyItemsText() {
      return "您这项物品太多了".toCharArray();
   }

   public static char[] noMoneyText() {
      return "您没有钱喔".toCharArray();
   }

   public static String confirmSellText() {
      return "是否要卖出";
   }

   public static String confirmBuyText() {
      return "是否要买入";
   }

   public static String[] versionLines() {
      String[] lines = new String[]{"苍神录", "第二章第一回", "v1.1.0", "  ", "代理发行", "示例网络科技", "工作室"};
      return lines;
   }

   public static String[] staffCredits() {
      // Entries run as a role heading followed by one or more name lines, with an empty string
      // between each group.
      String[] lines = new String[]{"总监", "赵一凡", "", "制作总监", "钱二新", "", "制作副总监", "孙三木", "", "技术、专案管理", "李四海", "", "主企画", "周五山", "", "战斗企划", "吴六石", "", "视觉设计", "郑七川、冯八水", "褚九月", "", "主程式", "卫十日、蒋小星", "沈小雨、韩小风", "杨小竹", "", "测试人员", "朱小松、秦小梅", "尤小兰", "", "技术协力", "何小菊、吕小荷", "", "样本数码娱乐", "团队", "２００７", "版权所有"};
      return lines;
   }

   public static String[] controlsHelp() {
      String[] lines = new String[]{"按键说明", "手机导向键", "上  上移", "下  下移", "左  左移", "右  右移", "中  确定", "", "数字键部份", "2 上移", "8 下移", "4 左移", "6 右移", "5 确定", "* 系统选单", "* \u3000回上一步"};
      return lines;
   }

   public static int[] colorValues() {
      // Seventeen integers; indexes 1 and 8 are equal, index 0 differs from them, and every other
      // index shares one further value.
      int[] colors = new int[]{16750848, 16776960, 16777215, 16777215, 16777215, 16777215, 16777215, 16777215, 16776960, 16777215, 16777215, 16777215, 16777215, 16777215, 16777215, 16777215, 16777215};
      return colors;
   }

   public static String[] stageClearMessages() {
      // The message is pre-wrapped at about nine characters per line, so a word can split across
      // entries, as where the third entry finishes the second.
      String[] lines = new String[]{"恭喜您完成本回攻略", "第二章第一回已经结", "束。 ", "为接续第二回冒险，", "现在将为您保存破关", "记录。"};
      return lines;
   }

   public static String[] saveOverwriteMessages() {
      String[] lines = new String[]{"手机内已有破关记录", "是否将旧记录覆盖？"};
      return lines;
   }

   public static String[] saveSavedMessage() {
      String[] lines = new String[]{"破关记录已保存！"};
      return lines;
   }

   public static String[] secondRoundWarning() {
      String[] lines = new String[]{"请注意：在进入第二", "回之前，请勿删除本", "游戏，否则进度无法", "保存至下一回。！"};
      return lines;
   }

   public static String[] oldRecordNotice() {
      String[] lines = new String[]{"旧记录未被覆盖，破", "关记录将维持原来状", "态。"};
      return lines;
   }

   public static String pressKeyToExitGame() {
      return "请按任意键离开游戏";
   }

   public static String musicLabel() {
      return "音乐";
   }

   public static String volumeLabel() {
      return "音量大小";
   }

   public static String versionLabel() {
      return "版本说明";
   }

   public static String creditsLabel() {
      return "制作人员";
   }

   public static String controlsLabel() {
      return "操作说明";
   }

   public static String backToMenuLabel() {
      return "回主选单";
   }

   public static String[] memoryFullMessage() {
      String[] lines = new String[]{"记忆空间不足"};
      return lines;
   }

   public static String[] readSuccessMessage() {
      String[] lines = new String[]{"读取成功"};
      return lines;
   }

   public static String[] readFailMessage() {
      String[] lines = new String[]{"读取失败"};
      return lines;
   }

   public static String[] noPreviousRecordMessage() {
      String[] lines = new String[]{"无法读取上回记录"};
      return lines;
   }

   public static String[] readFailReasons() {
      String[] lines = new String[]{"无法读取的原因：", "上回尚未结束", "或是", "上回游戏不存在", "请检查你的", "游戏状态", "确认", "无法读取的原因"};
      return lines;
   }

   public static String noRecordMessage() {
      return "记录档不存在，请开始一个新的游戏";
   }

   public static String[] activateGamePrompt() {
      String[] lines = new String[]{"激活游戏资费4元", "是否确认？", " 是", " 否"};
      return lines;
   }

   public static String[] wapPaymentOptions() {
      String[] lines = new String[]{"WAP收费代理选择", " 付费通道1", " 付费通道2", " 付费通道3", "说明：由于各地网络", "有差异，请按顺序尝", "试付费，谢谢支持！"};
      return lines;
   }

   public static String[] paymentResults() {
      // Index 0 is the waiting line, and indexes 1 to 3 are the outcome lines, each indented by
      // two spaces.
      String[] lines = new String[]{"请耐心等待付费结果", "  付费成功", "  已经付费", "  付费失败"};
      return lines;
   }
}
