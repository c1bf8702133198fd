<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>角色人员设置</title></head>
<body><h1>角色人员设置</h1></body>
</html>
